/*
 * Fixes the order in which a dialog fragment builds its content, and ties the lifetime of the
 * Butterknife bindings to that of the view.
 */
package com.talbera.bizlibrary.uibase.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.Unbinder

/**
 * Base of the app's dialogs. onCreateView runs initBefore (the dialog's window exists, its content
 * not yet), hands the arguments (or, when recreated, the saved state, which keeps them) to
 * initOrRestoreState, inflates contentLayoutId into mRootView (against a parent, so the root keeps
 * its layout_width and layout_height), binds the dialog's Butterknife targets through its generated
 * <name>_ViewBinding class where there is one, then calls
 * inflateView. setWindow runs in onStart, once the window is shown. A dialog built on a view
 * binding overrides onCreateView and sets mRootView itself. The dialogs' windows have no title.
 */
abstract class BaseDialog : AppCompatDialogFragment() {
    protected lateinit var mRootView: View
    /**
     * Holds EMPTY when there is no generated binding or the view is gone, so unbind can always be
     * called.
     */
    private var unbinder: Unbinder = Unbinder.EMPTY

    abstract val contentLayoutId: Int

    /** Whether the content is inflated into the container the fragment manager hands in. */
    open val isAddContainer: Boolean = false

    protected abstract fun initBefore()

    protected abstract fun initOrRestoreState(savedInstanceState: Bundle)

    protected abstract fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )

    /** Sizes the dialog's window; the default keeps the theme's. */
    protected open fun setWindow() {
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as AppCompatDialog).apply {
            // The feature has to be requested before any content is set, so it goes on the fresh
            // dialog here.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initBefore runs first. Then a saved state is used before the arguments, and with
        // neither, initOrRestoreState is not called.
        initBefore()
        (savedInstanceState ?: arguments)?.let { initOrRestoreState(it) }
        // With isAddContainer false, the layout is inflated against a throwaway FrameLayout
        // without attaching, only so that its root gets layout params.
        mRootView = inflater.inflate(
            contentLayoutId,
            if (isAddContainer) container else FrameLayout(inflater.context),
            isAddContainer
        )
        // Binding runs after mRootView is set, since the generated constructor reads views from
        // it.
        unbinder = bindTargets()
        inflateView(inflater, container, savedInstanceState)
        return mRootView
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments in, so after recreation initOrRestoreState still finds them in
        // savedInstanceState.
        arguments?.let { outState.putAll(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        // Butterknife's unbinder throws when it is unbound twice, so resetting to EMPTY makes a
        // second onDestroyView harmless.
        unbinder = Unbinder.EMPTY
    }

    private fun bindTargets(): Unbinder {
        val binding = try {
            // The lookup uses the exact runtime class name, so a subclass without its own
            // generated class gets no bindings, even if its parent has one.
            Class.forName(javaClass.name + "_ViewBinding")
        } catch (e: ClassNotFoundException) {
            return Unbinder.EMPTY
        }
        // The generated class takes the target and its source view, which here are the dialog and
        // mRootView.
        return binding.getConstructor(javaClass, View::class.java)
            .newInstance(this, mRootView) as Unbinder
    }
}
