/*
 * Four lines that pair with PlayerBean's default, ctcc, cmcc and cucc gateways.
 */
package com.talbera.basic.bean

/**
 * The lines a cloud phone can be reached through: default, telecom, mobile and unicom.
 */
enum class LineTag {
    DEFAULT, CTCC, CMCC, CUCC
}
