/*
 * Keeps the local user table in step with a fresh login and builds the consent sentence whose
 * agreement, privacy and disclaimer phrases open web pages when tapped. recordLoginUserData reads
 * every stored user to choose between inserting and updating. setAgreePrivate loads the whole
 * sentence from resources, then hands each phrase to applySpanByText, which finds every occurrence
 * and asks a SpanFactory for a new span per match. The three span classes differ only in page
 * title and URL, and each returns early when ClickUtil.isFastDoubleClick reports true.
 */
package com.talbera.user.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.global.WebURL
import com.talbera.libutil.commonutil.ClickUtil
import com.talbera.libutil.commonutil.Clog
import com.talbera.user.R

object LoginHelper {
    fun recordLoginUserData(context: Context, user: UserEntity) {
        Clog.d("loginPage", "更新数据库")
        // The choice rests only on userId, so a second login with an already stored id takes the
        // update path instead of inserting another row.
        if (isNewUser(context, user.userId)) {
            //增加新用户
            DbDataManager.insertNewUserIntoDataBase(context, user)
        } else {
            //更新旧数据
            DbDataManager.updateLoginUserData(context, user)
        }
    }

    /**
     * Loads all stored users and scans them one by one; returns true when the table is empty or no
     * row has this userId, e.g. stored ids 5 and 9 with userId 9 gives false.
     */
    private fun isNewUser(context: Context, userId: Long): Boolean {
        val list: List<UserEntity> = DbDataManager.queryUserInfoFromDatabase(context)
        if (list.isEmpty()) {
            return true
        }
        list.forEach {
            if (userId == it.userId) {
                return false
            }
        }
        return true
    }

    fun setAgreePrivate(context: Context): SpannableStringBuilder {
        // Each factory is a lambda run once per match, so a phrase found twice gets two distinct
        // span objects; setting one ClickableSpan object twice on a Spannable would only move it
        // to the last range.
        val agreementSpans = SpanFactory { createAgreementSpan(context) }
        val privacySpans = SpanFactory { createPrivacySpan(context) }
        val disclaimerSpans = SpanFactory { createDisclaimerSpan(context) }
        // Phrases are searched inside this sentence, so each phrase string must appear verbatim in
        // user_i_have_agree_agreement; a phrase that is not found gets no span.
        val textStr = SpannableStringBuilder(context.resources.getString(R.string.user_i_have_agree_agreement))
        val agreementText = context.resources.getString(R.string.user_user_agreement)
        applySpanByText(textStr, agreementText, agreementSpans)
        val privacyText = context.resources.getString(R.string.user_privacy_policy)
        applySpanByText(textStr, privacyText, privacySpans)
        val disclaimerText = context.getString(R.string.user_disclaimer)
        applySpanByText(textStr, disclaimerText, disclaimerSpans)
        return textStr
    }

    private fun createAgreementSpan(context: Context): ClickableSpan {
        return object : AgreementSpan(context) {}
    }

    private fun createPrivacySpan(context: Context): ClickableSpan {
        return object : PrivacyPolicySpan(context) {}
    }

    private fun createDisclaimerSpan(context: Context): ClickableSpan {
        return object : DisclaimerSpan(context) {}
    }

    /**
     * Holds the Context it was built with and reads the title, the color and the launch target
     * from it at click and draw time.
     */
    open class AgreementSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (ClickUtil.isFastDoubleClick()) {
                return
            }
            // The last argument is a fixed source label, the same in all three spans.
            GlobalJumpUtil.launchWeb(
                context,
                context.getString(R.string.user_user_agreement),
                WebURL.WEB_USER_AGREEMENT,
                "LoginActivity"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.var_color_theme)
            // The base ClickableSpan sets link color and underline; these overwrites show the
            // phrase in the theme color without underline or shadow.
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    open class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (ClickUtil.isFastDoubleClick()) {
                return
            }
            GlobalJumpUtil.launchWeb(
                context,
                context.resources.getString(R.string.user_privacy_policy),
                WebURL.WEB_PRIVATE_POLICY,
                "LoginActivity"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.var_color_theme)
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    open class DisclaimerSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (ClickUtil.isFastDoubleClick()) {
                return
            }
            GlobalJumpUtil.launchWeb(
                context,
                context.resources.getString(R.string.user_disclaimer),
                WebURL.WEB_DISCLAIMER,
                "LoginActivity"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.var_color_theme)
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    /**
     * Declared as a fun interface so the lambdas in setAgreePrivate convert to it directly.
     */
    fun interface SpanFactory {
        fun createSpan(): ClickableSpan
    }

    /**
     * Returns without changes on an empty phrase, a null or empty builder, or a null factory;
     * otherwise tags every occurrence of text.
     */
    private fun applySpanByText(spannableStr: SpannableStringBuilder?, text: String, factory: SpanFactory?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (spannableStr == null || spannableStr.isEmpty()) {
            return
        }
        if (factory == null) {
            return
        }
        // Searches a String copy; setSpan never changes characters, so indices found here stay
        // valid for the builder.
        val wholeStr = spannableStr.toString()
        Clog.d("privateArg", "setSpannableByText")
        var searchFrom = 0
        var matchStart: Int
        do {
            matchStart = wholeStr.indexOf(text, searchFrom)
            if (matchStart == -1) {
                break
            }
            Clog.d(
                "privateArg",
                "setSpannableByText $matchStart"
            )
            spannableStr.setSpan(
                factory.createSpan(),
                matchStart,
                matchStart + text.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // Advances by one, not by text.length, so overlapping matches also get spans: "aa" in
            // "aaa" matches at 0 and 1. The loop ends because searchFrom always grows until
            // indexOf returns -1.
            searchFrom = matchStart + 1
        } while (true)
    }
}
