/*
 * Compile-time Int constants, inlined where they are used: 0 is automatic, and 1 to 4 are the
 * fixed levels in order.
 */
package com.talbera.basic.global

/**
 * The player's clarity models: automatic, then the fixed levels the SDK's ResolutionLevel numbers.
 */
object Constants {
    const val QUALITY_AUTO = 0
    const val QUALITY_HIGH_DEFINITION = 1
    const val QUALITY_STANDARD_DEFINITION = 2
    const val QUALITY_FLUENCY = 3
    const val QUALITY_TOP_SPEED = 4
}
