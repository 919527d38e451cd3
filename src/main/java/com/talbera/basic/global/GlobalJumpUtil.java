/*
 * Opens app screens through TheRouter. Each static launcher builds a route path string, attaches
 * extras under fixed keys and navigates from the given Context. Variants that take a requestCode
 * pass it to navigation so the calling page can receive a result. Lists are cast to Serializable
 * before being attached, so the runtime list class must be serializable (an ArrayList works) or
 * the cast throws ClassCastException. The purchase, renew, upgrade and order-list launchers first
 * read boolean resources and show a toast instead of navigating when the feature is off.
 * launchLogin2 and launchMainOnly also have side effects beyond navigation.
 */
package com.talbera.basic.global;

import android.content.Context;

import com.talbera.basic.R;
import com.talbera.basic.bean.ConnectTimeBean;
import com.talbera.basic.bean.CouponBean;
import com.talbera.basic.bean.ExchangeResultSuccess;
import com.talbera.basic.bean.FileManagePageBean;
import com.talbera.basic.bean.InstanceBean;
import com.talbera.basic.bean.OrderBean;
import com.talbera.basic.bean.SharingInfoBean;
import com.talbera.basic.data.db.room.entity.UploadFileEntity;
import com.talbera.basic.helper.LoginStateUtil;
import com.talbera.libutil.commonutil.Clog;
import com.talbera.libutil.uiutil.ActivityStackMgr;
import com.talbera.libutil.uiutil.widget.ToastHelper;
import com.therouter.TheRouter;

import java.io.Serializable;
import java.util.List;

public class GlobalJumpUtil {
    /**
     * 关于我们页面
     */
    public static void launchAboutUs(Context context){
        // No extras are attached; the page is opened from the given context.
        TheRouter.build("/other/aboutUsActivity")
                .navigation(context);
    }

    /**
     * 账号管理
     */
    public static void launchAccountManage(Context context){
        TheRouter.build("/user/accountManageActivity")
                .navigation(context);
    }

    /**
     * 批量app启动停止
     */
    public static void launchBatchAppStartOrStop(Context context, List<InstanceBean> instanceListBeans){
        // The cast happens before navigation, so a non-serializable list fails here; instance_list
        // is the same key every list-carrying device launcher in this class uses.
        TheRouter.build("/device/appStartStopManageActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans)
               .navigation(context);
    }

    /**
     * 绑定手机号
     */
    public static void launchBindPhone(Context context,String from){
        // The caller's source tag is passed unchanged under the from key.
        TheRouter.build("/user/BindMobileActivity")
                .withString("from",from)
                .navigation(context);
    }

    /**
     * 修改密码
     */
    public static void launchChangePassword(Context context, int requestCode){
        // No extras; requestCode is handed to navigation so the caller can match the result that
        // comes back.
        TheRouter.build("/user/changePasswordActivity")
                .navigation(context,requestCode);
    }

    /**
     * 优惠券管理
     */
    public static void launchCouponManageActivity(Context context){
        TheRouter.build("/transaction/couponManageActivity")
                .navigation(context);
    }

    /**
     * 选择优惠券
     */
    public static void launchCouponSelectActivityForResult(Context context, Long goodsId
            , CouponBean couponBean, int requestCode){
        // The goods id and the currently chosen coupon both go to the selection page, and the
        // choice comes back under requestCode.
        TheRouter.build("/transaction/couponSelectActivity")
                .withLong("goods_id", goodsId)
                .withSerializable("coupon_bean", couponBean)
                .navigation(context,requestCode);
    }

    /**
     * 设备分组管理
     */
    public static void launchDeviceGroupManageActivity(Context context, List<InstanceBean> instanceListBeans){
        // Sends the full instance list under instance_list for group management.
        TheRouter.build("/device/groupManageActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .navigation(context);
    }

    /**
     * 进入播放页
     */
    public static void launchDevicePlayActivity(Context context, InstanceBean instanceBean, ConnectTimeBean connectTimeBean, String previewUrl,List<InstanceBean> instanceListBeans){
        // Four extras go out together: the whole instance list, the chosen instance, its
        // connection-time bean and the preview URL string.
        TheRouter.build("/device/playerActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .withSerializable("instance_bean",instanceBean)
                .withSerializable("connect_time_bean",connectTimeBean)
                .withString("preview_url",previewUrl)
                .navigation(context);
    }

    /**
     * 忘记密码
     */
    public static void launchForgetPassword(Context context,String accountNumber, int requestCode){
        // The account number is carried under account_number, and the result returns through
        // requestCode.
        TheRouter.build("/user/forgetPasswordActivity")
                .withString("account_number", accountNumber)
                .navigation(context,requestCode);
    }


    /**
     * 功能实例选择
     */
    public static void launchFunctionInsSelect(Context context, String functionType, List<InstanceBean> instanceListBeans){
        // functionType goes out as a plain string under function_type next to the instance list.
        TheRouter.build("/device/insFunctionSelectActivity")
                .withString("function_type",functionType)
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .navigation(context);
    }

    /**
     * 分组移动
     * @param instanceListBeans 实例选择
     */
    public static void launchGroupMove(Context context, List<InstanceBean> instanceListBeans, int requestCode){
        // Same instance_list key as the other device launchers, but started with a requestCode so
        // the caller learns the outcome of the move.
        TheRouter.build("/device/groupMoveActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans).navigation(context, requestCode);
    }

    /**
     * 引导页
     */
    public static void launchGuidePage(Context context){
        TheRouter.build("/app/appGuidePageActivity")
                .navigation(context);
    }

    /**
     * 权限管理列表
     */
    public static void launchInsPermissionManage(Context context){
        // Opens the permission list with no extras; launchInstancePermission opens a different
        // path that takes a page type.
        TheRouter.build("/other/insPermissionManageActivity")
                .navigation(context);
    }

    /**
     * 更新机型
     * @param instanceListBeans 实例集合
     */
    public static void launchInsReplace(Context context, List<InstanceBean> instanceListBeans){
        // Sends the instance list for replacement under instance_list.
        TheRouter.build("/device/insReplaceActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .navigation(context);
    }

    /**
     * 权限实例
     */
    public static void launchInstancePermission(Context context, String pageType){
        // pageType is passed as a string under page_type.
        TheRouter.build("/other/insPermissionActivity")
                .withString("page_type",pageType)
                .navigation(context);
    }

    /**
     * 登录页，非账号管理来源时重置登录状态
     */
    public static void launchLogin2(Context context, String from, int requestCode){
        // Logs the source under the splashLogic tag before any navigation happens.
        Clog.d("splashLogic", "launchLogin2:" + from);
        // The login page is routed first; the reset below happens afterwards, in the same call.
        TheRouter.build("/user/loginActivity")
                .withString("from",from)
                .navigation(context,requestCode);
        // Only a from value exactly equal to "accountManage" skips the reset; any other value,
        // including null, resets the login state, because equals is called on the literal.
        if (!"accountManage".equals(from)) {
            LoginStateUtil.resetLoginState();
        }
    }

    /**
     * 主页
     */
    public static void launchMain(Context context){
        // Delegates with no opt, sub-instance id 0 and isFinishTask false.
        launchMainOnly(context,null,0, false);
    }

    /**
     * 单独启动主页
     */
    public static void launchMainOnly(Context context, String opt, long subInsId, boolean isFinishTask){
        // Any MainActivity already in the stack is finished before routing, so the main page that
        // opens next receives these extras.
        ActivityStackMgr.getInstance().finishActivityByName("MainActivity");
        // opt may be null (launchMain passes null), and 0 for deSubInsId is the value the
        // overloads send when no sub-instance is targeted.
        TheRouter.build("/app/mainActivity")
                .withString("opt",opt)
                .withLong("deSubInsId",subInsId)
                .withBoolean("isFinishTask",isFinishTask)
                .navigation(context);
    }

    /**
     * 单独启动主页
     */
    public static void launchMainInstancePage(Context context, long subInsId){
        // For example, subInsId 42 goes out as deSubInsId 42 with opt "jump_pad_list" and
        // isFinishTask false.
        launchMainOnly(context,"jump_pad_list",subInsId, false);
    }

    /**
     * 单独启动主页
     */
    public static void launchMainInstancePage(Context context){
        // Same option as the overload above, but with sub-instance id 0.
        launchMainOnly(context,"jump_pad_list",0, false);
    }

    /**
     * 修改页面
     */
    public static void launchModify(Context context,String nikeName, int requestCode){
        // The current nickname travels under the nike_name key, and the edit result returns
        // through requestCode.
        TheRouter.build("/user/modifyActivity")
                .withString("nike_name",nikeName)
                .navigation(context,requestCode);
    }

    /**
     * 我的消息
     */
    public static void launchMyMsg(Context context){
        // Opens the message category list with no extras.
        TheRouter.build("/message/messageCategoryListActivity")
                .navigation(context);
    }

    /**
     * 更新参数
     * @param instanceListBeans 设备列表
     */
    public static void launchNewParams(Context context, List<InstanceBean> instanceListBeans){
        // Sends the instance list for the parameter update under instance_list.
        TheRouter.build("/device/insNewParamsActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .navigation(context);
    }

    /**
     * 优选页面上传
     */
    public static void launchOptUploadApkManage(Context context,String preinstallGroupId,String groupName){
        // Group id and name go as strings under the same two keys that
        // launchPreInstallListManagePage uses, but to a different route.
        TheRouter.build("/popularize/uploadApkManagePopularizeActivity")
                .withString("preinstall_group_id",preinstallGroupId)
                .withString("preinstall_group_name",groupName)
                .navigation(context);
    }

    /**
     * 点击交易单启动订单详情页
     */
    public static void launchOrderDetail(Context context,String orderCode){
        // The order code is the only extra and is sent under order_code.
        TheRouter.build("/transaction/orderDetailActivity")
                .withString("order_code", orderCode)
                .navigation(context);
    }

    /**
     * 点击交易单启动订单实例
     */
    public static void launchOrderInstance(Context context, String orderCode){
        // Same order_code key as the detail page, but this route shows the order's instances.
        TheRouter.build("/transaction/orderInstanceActivity")
                .withString("order_code", orderCode)
                .navigation(context);
    }

    /**
     * 订单列表
     */
    public static void launchOrderList(Context context){
        // The flag is read from resources on every call; when it is false the
        // basic_functional_development string is shown as a toast and the method returns without
        // routing.
        if (!context.getResources().getBoolean(R.bool.var_transaction)) {
            ToastHelper.show(context.getResources().getString(R.string.basic_functional_development));
            return;
        }
        TheRouter.build("/transaction/orderListActivity")
                .navigation(context);
    }

    /**
     * 跳转支付结果页面
     */
    public static void launchPayResultActivity(Context context, String dealType, OrderBean orderBean){
        // The deal type string and the order bean both go to the result page.
        TheRouter.build("/transaction/payResultActivity")
                .withString("deal_type",dealType)
                .withSerializable("order_bean",orderBean)
                .navigation(context);
    }

    /**
     * 修改个人信息
     */
    public static void launchPersonalInfoForResult(Context context,boolean f, int requestCode){
        // The boolean parameter is passed unchanged under the key f, and the result returns
        // through requestCode.
        TheRouter.build("/user/personalInfoActivity")
                .withBoolean("f",f)
                .navigation(context,requestCode);
    }

    /**
     * 跳转预安装分组列表
     */
    public static void launchPreInstallGroupPage(Context context,String proCode){
        // The product code goes under preinstall_pro_code.
        TheRouter.build("/opt/DevicePreInstallActivity")
                .withString("preinstall_pro_code",proCode)
                .navigation(context);
    }

    /**
     * 预安装列表管理
     */
    public static void launchPreInstallListManagePage(Context context,String preinstallGroupId,String groupName){
        // Carries the preinstall group id and name as strings.
        TheRouter.build("/opt/DevicePreInstallListManageActivity")
                .withString("preinstall_group_id",preinstallGroupId)
                .withString("preinstall_group_name",groupName)
                .navigation(context);
    }

    /**
     * 机型代理新增
     */
    public static void launchProxyAdd(Context context,InstanceBean instanceBean){
        // The instance to configure goes under instance_bean; launchProxySet uses the same key.
        TheRouter.build("/device/InsProxyAddActivity")
                .withSerializable("instance_bean",instanceBean)
                .navigation(context);
    }

    /**
     * 机型代理设置
     */
    public static void launchProxySet(Context context,InstanceBean instanceBean){
        // Same single-instance extra as launchProxyAdd, but routed to the settings page.
        TheRouter.build("/device/InsProxySetActivity")
                .withSerializable("instance_bean",instanceBean)
                .navigation(context);
    }

    /**
     * 购买
     */
    public static void launchPurchase(Context context,String from){
        // The same var_transaction gate as launchOrderList: when it is off, a toast is shown and
        // nothing is routed.
        if (!context.getResources().getBoolean(R.bool.var_transaction)) {
            ToastHelper.show(context.getResources().getString(R.string.basic_functional_development));
            return;
        }
        // Purchase, renew and upgrade all route to this one transaction page and differ here only
        // in the deal_type value taken from PayConstant.
        TheRouter.build("/transaction/transactionActivity")
                .withString("deal_type",PayConstant.getBUSINESS_PURCHASE())
                .withString("from",from)
                .navigation(context);
    }

    /**
     * 账号重绑
     */
    public static void launchRebindAccount(Context context, int requestCode){
        // No extras; the rebind result returns through requestCode.
        TheRouter.build("/user/RebindAccountActivity")
                .navigation(context,requestCode);
    }

    /**
     * 兑换码使用记录
     */
    public static void launchRedeemCodeRecordActivity(Context context,List<ExchangeResultSuccess> successList){
        // The list of successful exchanges is cast to Serializable and sent under success_list.
        TheRouter.build("/transaction/redeemCodeRecordActivity")
                .withSerializable("success_list",(Serializable)successList)
                .navigation(context);
    }

    /**
     * 兑换码续费实例选择
     */
    public static void launchRedeemCodeRenewal(Context context, List<InstanceBean> instanceListBeans){
        // Sends the instances chosen for renewal under instance_list.
        TheRouter.build("/transaction/redeemCodeRenewalActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .navigation(context);
    }

    /**
     * 注册页面
     */
    public static void launchRegister(Context context){
        // Opens registration with no extras.
        TheRouter.build("/user/RegisterActivity")
                .navigation(context);
    }

    /**
     * 续费
     */
    public static void launchRenew(Context context,List<InstanceBean> instanceListBeans,String from){
        // Renewal is gated on var_transaction like purchase.
        if (!context.getResources().getBoolean(R.bool.var_transaction)) {
            ToastHelper.show(context.getResources().getString(R.string.basic_functional_development));
            return;
        }
        // Unlike purchase, renewal also carries the instance list, because the renewal deal type
        // applies to existing instances.
        TheRouter.build("/transaction/transactionActivity")
                .withString("deal_type",PayConstant.getBUSINESS_RENEWAL())
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .withString("from",from)
                .navigation(context);
    }

    /**
     * 选择商品
     */
    public static void launchSelectProduct(Context context,String dealType,String from,List<InstanceBean> instanceListBeans){
        // No var_transaction check is made here, so this page opens even when the transaction
        // launchers above would only show a toast.
        TheRouter.build("/transaction/filtrateProductActivity")
                .withString("deal_type",dealType)
                .withString("from",from)
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .navigation(context);
    }

    /**
     * 设置密码
     */
    public static void launchSetPassword(Context context, int requestCode){
        // No extras; the outcome returns through requestCode.
        TheRouter.build("/user/SetPasswordActivity")
                .navigation(context,requestCode);
    }

    /**
     * 设置页面
     */
    public static void launchSettings(Context context){
        // Opens settings with no extras.
        TheRouter.build("/other/settingsActivity")
                .navigation(context);
    }

    /**
     * 设置开关
     */
    public static void launchSettingsSwitchForResult(Context context,String setType, String from, int requestCode){
        // The setting type and source are passed as strings, and the changed value returns through
        // requestCode.
        TheRouter.build("/other/settingsSwitchActivity")
                .withString("set_type",setType)
                .withString("from",from)
                .navigation(context,requestCode);
    }

    /**
     * 实例分享
     * @param instanceListBeans 实例选择
     */
    public static void launchSharing(Context context, List<InstanceBean> instanceListBeans){
        // Sends the instances to share under instance_list.
        TheRouter.build("/device/insSharingActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .navigation(context);
    }

    /**
     * 分享历史管理
     */
    public static void launchSharingHistory(Context context){
        // Opens the sharing history with no extras.
        TheRouter.build("/device/sharingHistoryManageActivity")
                .navigation(context);
    }

    /**
     * 分享记录详情
     * @param sharingInfoBean 分享信息
     * @param sharingType 分享记录 0:我关闭的 1:关闭我的
     */
    public static void launchSharingInfo(Context context, SharingInfoBean sharingInfoBean, int sharingType){
        // The sharing record and its 0 or 1 type go out together; the int is passed as given,
        // without a range check.
        TheRouter.build("/device/insSharingInfoActivity")
                .withSerializable("sharing_info",sharingInfoBean)
                .withInt("sharing_type",sharingType)
                .navigation(context);
    }

    /**
     * 分享实例帐号管理
     * @param type 0 我分享的实例 1 分享给我的实例
     */
    public static void launchSharingManage(Context context,int type){
        // Reuses the sharing_type key that launchSharingInfo also uses, here for the 0 or 1 list
        // type.
        TheRouter.build("/device/sharingManageActivity")
                .withInt("sharing_type",type)
                .navigation(context);
    }

    /**
     * 分享实例管理
     */
    public static void launchSharingManageList(Context context){
        // Opens the sharing management list with no extras.
        TheRouter.build("/device/sharingManageListActivity")
                .navigation(context);
    }

    /**
     * 设备转移
     */
    public static void launchTransferDevice(Context context,List<InstanceBean> instanceListBeans){
        // Sends the instances to transfer under instance_list.
        TheRouter.build("/device/transferDeviceActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .navigation(context);
    }

    /**
     * 转移记录
     * @param from 来源
     */
    public static void launchTransferDeviceRecord(Context context,String from){
        // Only the source tag is passed, under from.
        TheRouter.build("/device/transferDeviceRecordActivity")
                .withString("from",from)
                .navigation(context);
    }

    /**
     * 升级
     * @param instanceListBeans 实例
     * @param from 来自哪个页面
     */
    public static void launchUpgrade(Context context,List<InstanceBean> instanceListBeans,String from){
        // Both var_transaction and var_transaction_upgrade must be true; if either is false, the
        // toast is shown and the method returns.
        if (!context.getResources().getBoolean(R.bool.var_transaction)
                || !context.getResources().getBoolean(R.bool.var_transaction_upgrade)) {
            ToastHelper.show(context.getResources().getString(R.string.basic_functional_development));
            return;
        }
        // Upgrade uses the shared transaction page with the upgrade deal type and the chosen
        // instances.
        TheRouter.build("/transaction/transactionActivity")
                .withString("deal_type",PayConstant.getBUSINESS_UPGRADE())
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .withString("from",from)
                .navigation(context);
    }

    /**
     * 上传文件管理
     */
    public static void launchUpload(Context context,List<InstanceBean> instanceListBeans){
        // Sends the instances for file management under instance_list.
        TheRouter.build("/device/uploadActivity")
                .withSerializable("instance_list",(Serializable)instanceListBeans)
                .navigation(context);
    }

    /**
     * 文件上传
     * @param uploadData 文件管理页传递的数据
     */
    public static void launchUploadForResult(Context context,FileManagePageBean uploadData, int requestCode){
        // The whole page bean is sent under upload_data, and the upload result returns through
        // requestCode.
        TheRouter.build("/device/uploadFileActivity")
                .withSerializable("upload_data",uploadData).navigation(context, requestCode);
    }

    /**
     * 上传中
     */
    public static void launchUploading(Context context,List<InstanceBean> instanceListBeans,List<UploadFileEntity> clickFileList,
            boolean isActivityUploading,String preinstallGroupId){
        // newly_uploading is true here because this overload starts a new upload and carries the
        // instance list and clicked files along with the flags.
        TheRouter.build("/device/uploadingActivity")
                .withBoolean("newly_uploading",true)
                .withBoolean("is_activity_uploading",isActivityUploading)
                .withString("preinstall_group_id",preinstallGroupId)
                .withSerializable("instance_list",(Serializable) instanceListBeans)
                .withSerializable("click_file_list",(Serializable) clickFileList)
                .navigation(context);
    }


    /**
     * 上传中
     */
    public static void launchUploading(Context context,boolean isActivityUploading,String preinstallGroupId){
        // newly_uploading is false and no lists are attached, so the page opens with only the
        // flags and group id.
        TheRouter.build("/device/uploadingActivity")
                .withBoolean("newly_uploading",false)
                .withBoolean("is_activity_uploading",isActivityUploading)
                .withString("preinstall_group_id",preinstallGroupId)
                .navigation(context);
    }

    /**
     * 使用兑换码
     */
    public static void launchUseRedemptionCodeActivity(Context context){
        // Opens redemption-code entry with no extras.
        TheRouter.build("/transaction/redeemCodeActivity")
                .navigation(context);
    }

    /**
     * web 页面
     */
    public static void launchWeb(Context context,String webTitle,String webUrl,String from){
        // Title, URL and source are passed through as strings.
        TheRouter.build("/other/webActivity")
                .withString("web_title",webTitle)
                .withString("web_url",webUrl)
                .withString("from",from)
                .navigation(context);
    }

    /**
     * 注销账号
     */
    public static void launchWriteOff(Context context,String accountNumber){
        // The account number goes under account_number; the verify step below uses the same key.
        TheRouter.build("/user/writeOffActivity")
                .withString("account_number", accountNumber)
                .navigation(context);
    }

    /**
     * 注销账号验证
     */
    public static void launchWriteOffVerify(Context context,String accountNumber){
        // Uses the same account_number key as launchWriteOff, on the verification route.
        TheRouter.build("/user/writeOffVerifyActivity")
                .withString("account_number", accountNumber)
                .navigation(context);
    }
}
