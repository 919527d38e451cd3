/*
 * Inflates each listed view binding from the device, transaction and user modules with a themed
 * inflater, and checks that each one has a root. A view binding throws while binding if a layout
 * lacks one of its ids, so building the array is itself most of the test. Two bindings are then
 * spot-checked by their position in the array.
 */
package com.talbera.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.talbera.device.databinding.*;
import com.talbera.transaction.databinding.*;
import com.talbera.user.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

  @Test
  public void everyBindingInflatesItsLayout() {
    Context app = RuntimeEnvironment.getApplication();
    // Layouts that use theme attributes need a themed context to inflate, so the application
    // context is wrapped with AppTheme.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
    ViewBinding[] bindings = {
        DeviceActivityProxyAddBinding.inflate(inflater),
        DeviceActivityProxySetBinding.inflate(inflater),
        DeviceDialogBatchOperationBinding.inflate(inflater),
        DeviceFragmentDeviceLayoutBinding.inflate(inflater),
        DeviceFragmentPadSingleShoppingBinding.inflate(inflater),
        DeviceItem2PadBinding.inflate(inflater),
        TransactionFragmentProductBinding.inflate(inflater),
        TransactionItemEmptyGoodsBinding.inflate(inflater),
        TransactionItemGoodsBinding.inflate(inflater),
        TransactionItemGoodsUpgradeBinding.inflate(inflater),
        UserActivityAccountManageBinding.inflate(inflater),
        UserActivityLoginBinding.inflate(inflater),
        UserActivityRegisterBinding.inflate(inflater),
        UserFragmentMeBinding.inflate(inflater),
        UserItemUsernameDropDownBinding.inflate(inflater),
        UserPopupAccountListBinding.inflate(inflater),
    };
    for (ViewBinding binding : bindings) {
      assertNotNull(binding.getRoot());
    }
    // Views bound as the root itself and nested bindings of included layouts resolve too.
    DeviceItem2PadBinding pad = (DeviceItem2PadBinding) bindings[5];
    // The casts depend on the array order: index 5 is DeviceItem2PadBinding and index 6 is
    // TransactionFragmentProductBinding.
    assertSame(pad.getRoot(), pad.dialDrawer);
    // layoutStatus is the binding of an included layout, reached as a field of the outer binding.
    assertNotNull(((TransactionFragmentProductBinding) bindings[6]).layoutStatus.tvPageStatus);
  }
}
