/*
 * Shows stored user accounts in a dropdown list tied to an account edit text, marking the row
 * whose username equals the edit text's current content. The caller owns the list and passes it
 * in; this adapter changes it when a user is deleted, and item count and lookup read it directly.
 * A row's delete button removes that user from the local database and the list, then tells
 * deleteCallback whether the list became empty. Tapping a row hands its entity to
 * selectItemCallback.
 */
package com.talbera.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talbera.basic.adapter.BaseViewBindingAdapter
import com.talbera.basic.adapter.ViewBindingViewHolder
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.bizlibrary.widget.setOnFilterFastClickListener
import com.talbera.user.R
import com.talbera.user.databinding.UserItemUsernameDropDownBinding

class AccountListAdapter(
    private val tvAccount: AppCompatEditText,
    private val userDbList: MutableList<UserEntity>,
    private val selectItemCallback: (UserEntity) -> Unit,
    private val deleteCallback: (UserEntity, Boolean) -> Unit
) : BaseViewBindingAdapter<UserEntity>() {


    override fun getLayoutViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return UserItemUsernameDropDownBinding.inflate(LayoutInflater.from(parent.context))
    }

    override fun bindData2View(holder: ViewBindingViewHolder, data: UserEntity) {
        (holder.viewDataBinding as? UserItemUsernameDropDownBinding)?.run {

            // The binding is inflated without a parent, so the root's XML layout params are not
            // applied; each row is set here to full width and wrap-content height.
            root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            ctvUsername.text = data.username

            // The match is checked against the edit text only when a row binds, so the highlight
            // follows later typing only after the rows are rebound.
            if (tvAccount.text.toString() == data.username) {
                ctvUsername.setTextColor(ContextCompat.getColor(ctvUsername.context, R.color.base_color_333333))
                ivUserSelect.visibility = View.VISIBLE
            } else {
                ctvUsername.setTextColor(ContextCompat.getColor(ctvUsername.context, R.color.base_color_999999))
                ivUserSelect.visibility = View.GONE
            }

            ivDelete.setOnFilterFastClickListener {
                // A repeated tap after the list has emptied returns here, so the database delete
                // and the callback do not run again.
                if (userDbList.isEmpty()) {
                    return@setOnFilterFastClickListener
                }
                DbDataManager.deleteUserInfoFromDatabase(ivDelete.context, data.userId.toLong())
                userDbList.remove(data)
                // Removing the last user reports true and skips the refresh. Removing one of
                // several, for example two down to one, reports false and redraws every row.
                if (userDbList.isEmpty()) {
                    deleteCallback(data, true)
                } else {
                    deleteCallback(data, false)
                    notifyDataSetChanged()
                }
            }

            root.setOnFilterFastClickListener {
                selectItemCallback(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return userDbList.size
    }

    override fun getItemByPosition(position: Int): UserEntity {
        return userDbList[position]
    }

}
