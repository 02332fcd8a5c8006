/*
 * Builds Retrofit Call objects for the app's server API. Each static method turns its arguments
 * into a request body and passes it to the matching method of the service interface returned by
 * RetrofitHelper.getServiceApi(). Most bodies are JSON text from transform, which serializes a
 * key-value map with Gson. Most no-argument methods reuse the shared EMPTY_BODY, and uploadFile is
 * the one method that builds a multipart form instead. Some methods add fixed keys, rename their
 * parameters to the keys the endpoint expects, or pick one of two endpoints from a boolean flag or
 * from whether the map holds an "id" or "adviseId" key. No request is executed here: callers
 * enqueue or execute the returned Call, and a Retrofit Call runs once unless it is cloned.
 */
package com.dl.sx.network;

import com.dl.sx.core.BaseVo2;
import com.dl.sx.vo.ADConfigVo;
import com.dl.sx.vo.ADLastTimeInfoVo;
import com.dl.sx.vo.AddressListVo;
import com.dl.sx.vo.AddressVo;
import com.dl.sx.vo.AdvertDetailVo;
import com.dl.sx.vo.AdvertLastInfoVo;
import com.dl.sx.vo.AdvertListVo;
import com.dl.sx.vo.AdvertPriceVo;
import com.dl.sx.vo.AdvertProductListVo;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.AliyunOssObjectKeyListVo;
import com.dl.sx.vo.AliyunOssSignatureVo;
import com.dl.sx.vo.AmountCalculateVo;
import com.dl.sx.vo.AmountVo;
import com.dl.sx.vo.AnnouncementVo;
import com.dl.sx.vo.AppVersionListVo;
import com.dl.sx.vo.AppVersionVo;
import com.dl.sx.vo.ArticleDetailVo;
import com.dl.sx.vo.ArticleGroupVo;
import com.dl.sx.vo.ArticleListVo;
import com.dl.sx.vo.AssignmentDetailVo;
import com.dl.sx.vo.AssignmentVo;
import com.dl.sx.vo.BalanceVo;
import com.dl.sx.vo.BannerListVo;
import com.dl.sx.vo.BillVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.BusinessCircleVo;
import com.dl.sx.vo.BusinessVo;
import com.dl.sx.vo.CartVo;
import com.dl.sx.vo.CategoryListVo;
import com.dl.sx.vo.CertificateVo;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.ChatRoomListVo;
import com.dl.sx.vo.CheckoutVo;
import com.dl.sx.vo.ClothesCategoryListVo;
import com.dl.sx.vo.ClothesConfigVo;
import com.dl.sx.vo.ColorCardDetailVo;
import com.dl.sx.vo.ColorDetailVo;
import com.dl.sx.vo.ColorDeviceAuthVo;
import com.dl.sx.vo.ColorLibraryVo;
import com.dl.sx.vo.ColorMeterSettingVo;
import com.dl.sx.vo.ColorParamsVo;
import com.dl.sx.vo.ColorProductListVo;
import com.dl.sx.vo.ColorQueryVo;
import com.dl.sx.vo.CommentListVo2;
import com.dl.sx.vo.CommodityExchangeVo;
import com.dl.sx.vo.CompanySearchVo;
import com.dl.sx.vo.ContactInfoVo;
import com.dl.sx.vo.ContactSortVo;
import com.dl.sx.vo.ContactVo;
import com.dl.sx.vo.ContactableVo;
import com.dl.sx.vo.CouponBatchVo;
import com.dl.sx.vo.CouponListVo;
import com.dl.sx.vo.CouponSortVo;
import com.dl.sx.vo.DictionaryVo;
import com.dl.sx.vo.DynamicDetailVo;
import com.dl.sx.vo.DynamicListVo;
import com.dl.sx.vo.DynamicListVo2;
import com.dl.sx.vo.DynamicManageDetailVo;
import com.dl.sx.vo.DynamicManageVo;
import com.dl.sx.vo.ElementVo;
import com.dl.sx.vo.ExpoAttendedListVo;
import com.dl.sx.vo.ExpoBoothDetailVo;
import com.dl.sx.vo.ExpoBoothListVo;
import com.dl.sx.vo.ExpoDetailVo;
import com.dl.sx.vo.ExpoHallDetailVo;
import com.dl.sx.vo.ExpoHallListVo;
import com.dl.sx.vo.ExpoListVo;
import com.dl.sx.vo.ExpoProductDetailVo;
import com.dl.sx.vo.ExpoProductListVo;
import com.dl.sx.vo.ExpoVisitorDutyListVo;
import com.dl.sx.vo.ExpoVisitorVo;
import com.dl.sx.vo.FilesUploadVo2;
import com.dl.sx.vo.FollowedUserListVo;
import com.dl.sx.vo.ForceReleaseVo;
import com.dl.sx.vo.GarmentDetailVo;
import com.dl.sx.vo.GarmentVo;
import com.dl.sx.vo.GroupPurchaseConfrimVo;
import com.dl.sx.vo.GroupPurchaseCreateVo;
import com.dl.sx.vo.GroupPurchaseListVo;
import com.dl.sx.vo.GroupPurchaseOrderDetailVo;
import com.dl.sx.vo.GroupPurchaseOrderListVo;
import com.dl.sx.vo.GroupPurchaseVo;
import com.dl.sx.vo.GuaranteeDetailVo;
import com.dl.sx.vo.GuaranteeListVo;
import com.dl.sx.vo.GuaranteeRulesVo;
import com.dl.sx.vo.HomePageVo5;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.IMUserListVo;
import com.dl.sx.vo.ImNoticeVo;
import com.dl.sx.vo.IndustryCategoryVo;
import com.dl.sx.vo.IndustryConfigVo;
import com.dl.sx.vo.IndustryDetailVo;
import com.dl.sx.vo.IndustryHotSearchVo;
import com.dl.sx.vo.IndustryListVo;
import com.dl.sx.vo.IndustryRecordVo;
import com.dl.sx.vo.IndustryVipListVo;
import com.dl.sx.vo.InviteCodeVo;
import com.dl.sx.vo.InvoiceLastInfoVo;
import com.dl.sx.vo.KeywordVo;
import com.dl.sx.vo.LeaveMsgVo;
import com.dl.sx.vo.LoginVo;
import com.dl.sx.vo.LookingDetailVo;
import com.dl.sx.vo.LookingVo;
import com.dl.sx.vo.MallCustomerVo;
import com.dl.sx.vo.MallGoodsDetailVo;
import com.dl.sx.vo.MallGoodsVo;
import com.dl.sx.vo.MallHomeVo;
import com.dl.sx.vo.MallOrderCountVo;
import com.dl.sx.vo.MallOrderListVo;
import com.dl.sx.vo.MallPayResultVo;
import com.dl.sx.vo.MayLikeVo;
import com.dl.sx.vo.MeVo;
import com.dl.sx.vo.MessageCountVo;
import com.dl.sx.vo.NavigationForceVo;
import com.dl.sx.vo.NoticeVo;
import com.dl.sx.vo.OrderCenterListVo;
import com.dl.sx.vo.OrderDetailVo;
import com.dl.sx.vo.OrderListVo;
import com.dl.sx.vo.OtherUserInfoVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PacketConfigVo;
import com.dl.sx.vo.PacketDeductionVo;
import com.dl.sx.vo.PayStateVo;
import com.dl.sx.vo.PersonalInfoVo;
import com.dl.sx.vo.PhoneCheckVo;
import com.dl.sx.vo.PointDetailVo;
import com.dl.sx.vo.PointTaskVo;
import com.dl.sx.vo.PointVerifyVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.PrepayVo2;
import com.dl.sx.vo.ProcessingDetailVo;
import com.dl.sx.vo.ProcessingVo;
import com.dl.sx.vo.ProductCategoryListVo;
import com.dl.sx.vo.ProductCreateVo;
import com.dl.sx.vo.ProductHomeVo;
import com.dl.sx.vo.ProductLastInfoVo;
import com.dl.sx.vo.ProductListManageVo;
import com.dl.sx.vo.ProductListVo;
import com.dl.sx.vo.ProductPageVo;
import com.dl.sx.vo.ProductSortCreateVo;
import com.dl.sx.vo.ProductSortListVo;
import com.dl.sx.vo.ProductVo;
import com.dl.sx.vo.PurchaseDetailVo;
import com.dl.sx.vo.PurchaseListVo;
import com.dl.sx.vo.PurchasePageVo2;
import com.dl.sx.vo.QuestionnaireDetailVo;
import com.dl.sx.vo.QuestionnaireVo;
import com.dl.sx.vo.RealCompanyDetailVo;
import com.dl.sx.vo.RealResultVo;
import com.dl.sx.vo.RecommendSysConfigVo;
import com.dl.sx.vo.RefundDetailVo;
import com.dl.sx.vo.ReplyListVo;
import com.dl.sx.vo.ReportDetailFormVo;
import com.dl.sx.vo.ReportDetailVo;
import com.dl.sx.vo.ReportListVo;
import com.dl.sx.vo.ReportManageDetailVo;
import com.dl.sx.vo.ReportManageVo;
import com.dl.sx.vo.ReportObjectVo;
import com.dl.sx.vo.SignCheckVo;
import com.dl.sx.vo.SignPointsVo;
import com.dl.sx.vo.SignRecordVo;
import com.dl.sx.vo.StoreVo;
import com.dl.sx.vo.StringVo;
import com.dl.sx.vo.SupplyDetailVo;
import com.dl.sx.vo.SupplyListVo;
import com.dl.sx.vo.SupplyPageVo2;
import com.dl.sx.vo.TaskPageVo;
import com.dl.sx.vo.TextilesHomeVo;
import com.dl.sx.vo.UnifiedCreateVo;
import com.dl.sx.vo.UserAuthVo;
import com.dl.sx.vo.UserConfigVo;
import com.dl.sx.vo.UserInfoVo;
import com.dl.sx.vo.VipRightsVo;
import com.dl.sx.vo.VipStateVo;
import com.dl.sx.vo.VipVo;
import com.dl.sx.vo.VirtualProductListVo;
import com.dl.sx.vo.WXPayVo;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Keeps no per-instance state. The only field is the static EMPTY_BODY and every method is static,
 * so the class is used through its static entry points alone. Apart from EMPTY_BODY, each request
 * body is built fresh for the call that needs it.
 */
public class ReGo {

    /**
     * Serializes params with a new Gson instance and wraps the JSON text in an OkHttp body
     * labelled application/json with UTF-8. Gson writes numbers as JSON numbers, strings quoted
     * and escaped, Lists as arrays and other objects field by field. For example, a map with id 5L
     * and ids [1, 2] becomes {"id":5,"ids":[1,2]}, with key order following HashMap iteration.
     * Every JSON endpoint in this class goes through here, so changing the media type or
     * serializer setup changes all of them at once.
     */
    private static RequestBody transform(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(params));
    }


    /**
     * Body for endpoints that take no parameters. An empty HashMap serializes to the JSON text {},
     * and this is built once when the class is initialized. A body created from a String keeps its
     * bytes in memory, so this single instance can be written for any number of requests made
     * through the methods below.
     */
    private static RequestBody EMPTY_BODY = transform(new HashMap<>());

    /**
     * Builds a multipart request. Every entry of textPartsMap becomes a plain form field, then
     * every File in each list becomes a file part under that list's key, so one key can carry
     * several files. Either map may be null and is then skipped, but each key in fileListPartsMap
     * must map to a non-null list. Example: text {"type":"1"} plus files {"files":[a.jpg, b.jpg]}
     * gives three parts, two of them named files with filenames a.jpg and b.jpg.
     */
    public static Call<FilesUploadVo2> uploadFile(Map<String, String> textPartsMap, Map<String, List<File>> fileListPartsMap) {
        // The OkHttp builder defaults to multipart/mixed. Setting FORM makes the whole body
        // multipart/form-data, which is the encoding that named form fields and file uploads use.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (textPartsMap != null) {
            for (String key : textPartsMap.keySet()) {
                // Parts are appended in the map's iteration order, which for a HashMap is
                // unspecified. Text values carry no filename and no explicit content type of their
                // own.
                builder.addFormDataPart(key, textPartsMap.get(key));
            }
        }
        if (fileListPartsMap != null) {
            for (String key : fileListPartsMap.keySet()) {
                for (File file : fileListPartsMap.get(key)) {
                    // Each file part takes its filename from File.getName(), which drops the
                    // directory, and its content type is fixed to multipart/form-data whatever the
                    // file holds. OkHttp reads the file only when the request body is written, so
                    // the file must still exist when the returned Call runs, not just when this
                    // method returns.
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
            }
        }

        // The multipart body goes straight to the service method and transform is not involved.
        // That makes this the one method here whose body is not JSON.
        return RetrofitHelper.getServiceApi().uploadFile(builder.build());
    }

    /**
     * Forwards the caller's map unchanged as JSON, as most map-taking methods in this class do.
     * Nothing is added or validated, so supplying the keys the endpoint expects is the caller's
     * job.
     */
    public static Call<AliyunOssSignatureVo> getAliyunOssSignature(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getAliyunOssSignature(transform(map));
    }

    public static Call<BannerListVo> bannerGet(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().bannerGet(transform(map));
    }

    /**
     * Returns the generic BaseVo2, like other endpoints here that report only success or failure
     * and no payload of their own.
     */
    public static Call<BaseVo2> getVerCode(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getVerCode(transform(map));
    }

    /**
     * login, loginOneKey and refreshTokenRefresh all parse into LoginVo, so one response handler
     * can serve all three ways of obtaining that result.
     */
    public static Call<LoginVo> login(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().login(transform(map));
    }

    public static Call<BaseVo2> logout() {
        // No-argument endpoints still send a body: the shared EMPTY_BODY, whose content is {}.
        return RetrofitHelper.getServiceApi().logout(EMPTY_BODY);
    }

    /**
     * Wraps the single token string in a one-key map, so the body is {"refreshToken":"<value>"}.
     * The caller supplies the token value and this method does not store it.
     */
    public static Call<LoginVo> refreshTokenRefresh(String refreshToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("refreshToken", refreshToken);
        return RetrofitHelper.getServiceApi().refreshTokenRefresh(transform(params));
    }

    public static Call<LoginVo> loginOneKey(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().loginOneKey(transform(map));
    }

    /**
     * Passes the caller's map through untouched and reports only a BaseVo2 result. Whatever keys
     * the endpoint needs must already be in the map.
     */
    public static Call<BaseVo2> sendToken(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().sendToken(transform(map));
    }

    /**
     * Sends {} with no identifiers. Nothing in the body says which registration is meant, so the
     * endpoint works from whatever else accompanies the request.
     */
    public static Call<BaseVo2> unregisterPush() {
        return RetrofitHelper.getServiceApi().unregisterPush(EMPTY_BODY);
    }

    /**
     * List of versions with a caller-built filter map, unlike getAppVersionRemote below, which
     * fixes its own keys.
     */
    public static Call<AppVersionListVo> getAppVersionList(Map<String, Object> map){
        return RetrofitHelper.getServiceApi().getAppVersionList(transform(map));
    }

    /**
     * Sends the platform as the fixed string "android" together with the caller's version code.
     * For example, getAppVersionRemote(42) posts {"platform":"android","code":42}, with key order
     * possibly differing.
     */
    public static Call<AppVersionVo> getAppVersionRemote(int appVersionCode){
    	Map<String, Object> params = new HashMap<>();
    	params.put("platform", "android");
    	params.put("code", appVersionCode);
    	return RetrofitHelper.getServiceApi().getAppVersionRemote(transform(params));
    }

    public static Call<SignCheckVo> checkSign() {
        // checkSign and sign are independent requests with empty bodies, returning SignCheckVo and
        // BoolVo respectively. Nothing in this class orders one before the other; any sequencing
        // is up to the caller.
        return RetrofitHelper.getServiceApi().checkSign(EMPTY_BODY);
    }

    public static Call<BoolVo> sign() {
        return RetrofitHelper.getServiceApi().sign(EMPTY_BODY);
    }

    /**
     * Empty-body request parsed as NavigationForceVo. Its result does not feed any other method in
     * this class.
     */
    public static Call<NavigationForceVo> getNavigationForceList() {
        return RetrofitHelper.getServiceApi().getNavigationForceList(EMPTY_BODY);
    }

    /**
     * Adds the fixed key requestColorProducts with value 1 and calls the service's
     * getNavigationHomePage5. The public name and the service method name differ, and the response
     * parses as HomePageVo5.
     */
    public static Call<HomePageVo5> getNavigationHomePage() {
        Map<String, Object> map = new HashMap<>();
        map.put("requestColorProducts", 1);
        return RetrofitHelper.getServiceApi().getNavigationHomePage5(transform(map));
    }

    /**
     * Adds the fixed key requestImService with value 2. Callers cannot change or omit it, because
     * the map is built here and never exposed.
     */
    public static Call<MessageCountVo> getMessageCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("requestImService", 2);
        return RetrofitHelper.getServiceApi().getMessageCount(transform(map));
    }


    /**
     * Parses into ADConfigVo, the same type as getAdvertHomePageData, although the two reach
     * different service methods and only the latter sends a version key.
     */
    public static Call<ADConfigVo> getRecommendPositionList() {
        return RetrofitHelper.getServiceApi().getRecommendPositionList(EMPTY_BODY);
    }

    /**
     * Delegates to the service's getNavigationPurchasePage2, and the response type carries the
     * same suffix (PurchasePageVo2).
     */
    public static Call<PurchasePageVo2> getNavigationPurchasePage(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getNavigationPurchasePage2(transform(map));
    }

    public static Call<PurchaseListVo> getPurchaseList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getPurchaseList(transform(map));
    }

    /**
     * Map-based category query. The V2 variant below fixes the body to a single parentId key
     * instead of taking a caller map.
     */
    public static Call<ProductCategoryListVo> getProductCategoryList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProductCategoryList(transform(map));
    }

    /**
     * Sends only the parent id, e.g. getProductCategoryListV2(0) posts {"parentId":0}. The long is
     * written as a plain JSON number.
     */
    public static Call<ProductCategoryListVo> getProductCategoryListV2(long parentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        return RetrofitHelper.getServiceApi().getProductCategoryListV2(transform(map));
    }

    public static Call<ProductPageVo> getProductPage(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProductPage(transform(map));
    }

    /**
     * getProductList, getProductListV2 and searchProduct all parse into ProductListVo while
     * reaching three different service methods, so list-rendering code can be shared across them.
     */
    public static Call<ProductListVo> getProductList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProductList(transform(map));
    }

    public static Call<ProductListVo> getProductListV2(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProductListV2(transform(map));
    }

    public static Call<ProductListVo> searchProduct(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().searchProduct(transform(map));
    }

    /**
     * Delegates to the service's getNavigationSupplyPage2 and parses SupplyPageVo2, in the same
     * way as getNavigationPurchasePage above.
     */
    public static Call<SupplyPageVo2> getNavigationSupplyPage(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getNavigationSupplyPage2(transform(map));
    }

    public static Call<SupplyListVo> getSupplyList(Map<String, Object> map){
        return RetrofitHelper.getServiceApi().getSupplyList(transform(map));
    }

    /**
     * like and dislike are separate endpoints that take the same kind of caller map. Neither
     * method records which one was last sent.
     */
    public static Call<BaseVo2> like(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().like(transform(map));
    }

    public static Call<BaseVo2> dislike(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().dislike(transform(map));
    }

    /**
     * Sends {} to the same service method that getMyUserInfo2 uses. The only difference between
     * the two is the body.
     */
    public static Call<UserInfoVo> getMyUserInfo() {
        return RetrofitHelper.getServiceApi().getMyUserInfo(EMPTY_BODY);
    }

    public static Call<MeVo> getMePageData() {
        return RetrofitHelper.getServiceApi().getMePageData(EMPTY_BODY);
    }

    /**
     * Same endpoint as getMyUserInfo, but the body carries the fixed key requestScope with value 1
     * instead of being empty.
     */
    public static Call<UserInfoVo> getMyUserInfo2() {
        Map<String, Object> map = new HashMap<>();
        map.put("requestScope", 1);
        return RetrofitHelper.getServiceApi().getMyUserInfo(transform(map));
    }

    /**
     * setAnnouncementRead, setNoticeRead, setLeaveMsgReminderRead and setReplyRead send {} with no
     * identifiers. Nothing in the body selects particular items.
     */
    public static Call<BaseVo2> setAnnouncementRead() {
        return RetrofitHelper.getServiceApi().setAnnouncementRead(EMPTY_BODY);
    }

    public static Call<BaseVo2> setNoticeRead() {
        return RetrofitHelper.getServiceApi().setNoticeRead(EMPTY_BODY);
    }

    /**
     * The check returns PointVerifyVo and the pay call returns BaseVo2. They are two separate
     * requests with caller-built maps, and the caller decides whether to pay after inspecting the
     * check result.
     */
    public static Call<PointVerifyVo> userChatPointCheck(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().userChatPointCheck(transform(map));
    }

    public static Call<BaseVo2> userChatPointPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().userChatPointPay(transform(map));
    }

    /**
     * Empty-body request parsed as CategoryListVo. getPurchaseCategoryList and
     * getSupplyCategoryList use the same type through different endpoints.
     */
    public static Call<CategoryListVo> getRecommendCompanyCategory() {
        return RetrofitHelper.getServiceApi().getRecommendCompanyCategory(EMPTY_BODY);
    }

    public static Call<ADLastTimeInfoVo> getRecommendLastTimeInfo(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getRecommendLastTimeInfo(transform(map));
    }

    /**
     * The four *RecommendPay methods differ only in the service method they call. All take the
     * caller's map and all parse into PrepayVo.
     */
    public static Call<PrepayVo> companyRecommendPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().companyRecommendPay(transform(map));
    }

    public static Call<PrepayVo> supplierRecommendPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().supplierRecommendPay(transform(map));
    }

    public static Call<PrepayVo> tilesRecommendPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().tilesRecommendPay(transform(map));
    }

    public static Call<PrepayVo> tofuRecommendPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().tofuRecommendPay(transform(map));
    }

    /**
     * getAnnouncementList, getNoticeList, getLeaveMsgReminderList and getReplyList each take a
     * caller map, while their read markers take none. Paging keys, if any, must be in the map.
     */
    public static Call<AnnouncementVo> getAnnouncementList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getAnnouncementList(transform(map));
    }

    public static Call<NoticeVo> getNoticeList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getNoticeList(transform(map));
    }

    public static Call<LeaveMsgVo> getLeaveMsgReminderList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getLeaveMsgReminderList(transform(map));
    }

    public static Call<BaseVo2> setLeaveMsgReminderRead() {
        return RetrofitHelper.getServiceApi().setLeaveMsgReminderRead(EMPTY_BODY);
    }

    public static Call<ReplyListVo> getReplyList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getReplyList(transform(map));
    }

    public static Call<BaseVo2> setReplyRead() {
        return RetrofitHelper.getServiceApi().setReplyRead(EMPTY_BODY);
    }

    /**
     * Detail lookup by caller map. getMyProductDetail below returns the same ProductVo type from a
     * different endpoint.
     */
    public static Call<ProductVo> getProductDetail(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProductDetail(transform(map));
    }

    /**
     * Writes requestAd=1 into the caller's own map before serializing, overwriting any value
     * already there. The map must therefore be mutable: an unmodifiable map throws
     * UnsupportedOperationException. The map also keeps the key afterwards, so reusing it for
     * another request carries requestAd along.
     */
    public static Call<MayLikeVo> getMayLikeList(Map<String, Object> map) {
        map.put("requestAd", 1);
        return RetrofitHelper.getServiceApi().getMayLikeList(transform(map));
    }

    public static Call<BaseVo2> collectionCreate(Map<String, Object> map){
        return RetrofitHelper.getServiceApi().collectionCreate(transform(map));
    }

    /**
     * Same kind of input as collectionCreate, but it reaches a different service method and parses
     * into IDResultVo instead of BaseVo2.
     */
    public static Call<IDResultVo> collectionIdCreate(Map<String, Object> map){
        return RetrofitHelper.getServiceApi().collectionIdCreate(transform(map));
    }

    public static Call<BaseVo2> collectionDelete(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().collectionDelete(transform(map));
    }

    @Deprecated
    public static Call<BaseVo2> phoneCall() {
        return RetrofitHelper.getServiceApi().phoneCall(EMPTY_BODY);
    }

    /**
     * Top-level comment list in CommentListVo2. Replies to a comment come from
     * getCommentReplyList, which parses into the same ReplyListVo as getReplyList.
     */
    public static Call<CommentListVo2> getCommentList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getCommentList(transform(map));
    }

    public static Call<ReplyListVo> getCommentReplyList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getCommentReplyList(transform(map));
    }

    public static Call<BaseVo2> commentCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().commentCreate(transform(map));
    }

    public static Call<BaseVo2> commentReplyCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().commentReplyCreate(transform(map));
    }

    /**
     * Pass-through create call with a BaseVo2 result. Any fields the endpoint needs must be in the
     * caller's map.
     */
    public static Call<BaseVo2> feedBackCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().feedBackCreate(transform(map));
    }

    public static Call<BaseVo2> invoiceCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().invoiceCreate(transform(map));
    }

    /**
     * Empty-body read parsed as InvoiceLastInfoVo. It pairs with invoiceCreate only in subject; no
     * data is passed between them here.
     */
    public static Call<InvoiceLastInfoVo> getInvoiceLastInfo() {
        return RetrofitHelper.getServiceApi().getInvoiceLastInfo(EMPTY_BODY);
    }

    public static Call<OrderListVo> getOrderList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getOrderList(transform(map));
    }

    public static Call<OrderDetailVo> getOrderDetail(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getOrderDetail(transform(map));
    }

    public static Call<ProductListVo> getProductCollectionList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProductCollectionList(transform(map));
    }

    public static Call<ProductVo> getMyProductDetail(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMyProductDetail(transform(map));
    }

    /**
     * The flag alone picks the endpoint: true calls productUpdate and false calls productCreate.
     * The body is the same map either way, so any identifier the update needs must already be in
     * the map. Both branches parse into ProductCreateVo.
     */
    public static Call<ProductCreateVo> productCreateOrUpdate(Map<String, Object> map, boolean update) {
        if (update) {
            return RetrofitHelper.getServiceApi().productUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().productCreate(transform(map));
        }
    }

    /**
     * Empty-body read parsed as ProductLastInfoVo. The body names no product.
     */
    public static Call<ProductLastInfoVo> getProductEditLastInfo() {
        return RetrofitHelper.getServiceApi().getProductEditLastInfo(EMPTY_BODY);
    }

    /**
     * Adds the fixed key version with value 1. getAdvertHomePageData and getAdvertDetailList add
     * the same key.
     */
    public static Call<RecommendSysConfigVo> getProductRecommendConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("version", 1);
        return RetrofitHelper.getServiceApi().getProductRecommendConfig(transform(map));
    }

    /**
     * The two recommend-payment methods take the same kind of map but return provider-specific
     * results, AliPayVo and WXPayVo, so the caller picks one by payment channel.
     */
    public static Call<AliPayVo> productRecommendAliPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().productRecommendAliPay(transform(map));
    }

    public static Call<WXPayVo> productRecommendWxPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().productRecommendWxPay(transform(map));
    }

    public static Call<BaseVo2> productDelete(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().productDelete(transform(map));
    }

    public static Call<PurchaseDetailVo> getPurchaseDetail(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getPurchaseDetail(transform(map));
    }

    /**
     * Empty-body category read. Unlike the product categories above, neither the purchase nor the
     * supply category list accepts a parent id.
     */
    public static Call<CategoryListVo> getPurchaseCategoryList() {
        return RetrofitHelper.getServiceApi().getPurchaseCategoryList(EMPTY_BODY);
    }

    /**
     * Boolean dispatch as in productCreateOrUpdate: true calls purchaseUpdate and false calls
     * purchaseCreate, with the same body. Both return BaseVo2 here, so no new id is parsed from
     * the response.
     */
    public static Call<BaseVo2> purchaseCreateOrUpdate(Map<String, Object> map, boolean update) {
        if (update) {
            return RetrofitHelper.getServiceApi().purchaseUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().purchaseCreate(transform(map));
        }
    }

    public static Call<BaseVo2> purchaseDelete(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().purchaseDelete(transform(map));
    }

    /**
     * The company detail parses into RealCompanyDetailVo, while the person detail and both submit
     * calls share RealResultVo.
     */
    public static Call<RealCompanyDetailVo> getRealCompanyDetail() {
        return RetrofitHelper.getServiceApi().getRealCompanyDetail(EMPTY_BODY);
    }

    public static Call<RealResultVo> getRealPersonDetail() {
        return RetrofitHelper.getServiceApi().getRealPersonDetail(EMPTY_BODY);
    }

    public static Call<RealResultVo> realCompanySubmit(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().realCompanySubmit(transform(map));
    }

    public static Call<RealResultVo> realPersonSubmit(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().realPersonSubmit(transform(map));
    }

    /**
     * The response type is the nested CommodityExchangeVo.Data itself, whereas getCommodityList
     * and getMyCommodityList parse the outer CommodityExchangeVo.
     */
    public static Call<CommodityExchangeVo.Data> getCommodityDetail(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getCommodityDetail(transform(map));
    }

    /**
     * Returns BoolVo rather than BaseVo2, so the outcome arrives as a flag in the parsed body.
     */
    public static Call<BoolVo> commodityExchangeCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().commodityExchangeCreate(transform(map));
    }

    public static Call<InviteCodeVo> getInviteCode() {
        return RetrofitHelper.getServiceApi().getInviteCode(EMPTY_BODY);
    }

    public static Call<CommodityExchangeVo> getCommodityList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getCommodityList(transform(map));
    }

    /**
     * Empty-body read parsed as SignPointsVo, the same type family used by the sign-in calls
     * above.
     */
    public static Call<SignPointsVo> getMyPoints() {
        return RetrofitHelper.getServiceApi().getMyPoints(EMPTY_BODY);
    }

    public static Call<CommodityExchangeVo> getMyCommodityList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMyCommodityList(transform(map));
    }

    /**
     * Map-based history query parsed as PointDetailVo. Paging keys, if any, come from the caller.
     */
    public static Call<PointDetailVo> getPointRecordList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getPointRecordList(transform(map));
    }

    public static Call<SignRecordVo> getSignRecord() {
        return RetrofitHelper.getServiceApi().getSignRecord(EMPTY_BODY);
    }

    /**
     * getTaskPage takes a caller map, while getPointTaskList, registerTask, rewardVideoTask and
     * shareTask send the empty body.
     */
    public static Call<TaskPageVo> getTaskPage(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getTaskPage(transform(map));
    }

    public static Call<PointTaskVo> getPointTaskList() {
        return RetrofitHelper.getServiceApi().getPointTaskList(EMPTY_BODY);
    }

    public static Call<BoolVo> registerTask() {
        return RetrofitHelper.getServiceApi().registerTask(EMPTY_BODY);
    }

    public static Call<BaseVo2> rewardVideoTask() {
        return RetrofitHelper.getServiceApi().rewardVideoTask(EMPTY_BODY);
    }

    public static Call<SupplyDetailVo> getSupplyDetail(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getSupplyDetail(transform(map));
    }

    public static Call<CategoryListVo> getSupplyCategoryList() {
        return RetrofitHelper.getServiceApi().getSupplyCategoryList(EMPTY_BODY);
    }

    /**
     * true calls supplyUpdate and false calls supplyCreate with the same map. This mirrors
     * purchaseCreateOrUpdate and also returns BaseVo2.
     */
    public static Call<BaseVo2> supplyCreateOrUpdate(Map<String, Object> map, boolean update) {
        if (update) {
            return RetrofitHelper.getServiceApi().supplyUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().supplyCreate(transform(map));
        }
    }

    public static Call<BaseVo2> supplyDelete(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().supplyDelete(transform(map));
    }

    /**
     * Sends {} only. Nothing in the body identifies the account, so the endpoint relies on
     * whatever else accompanies the request.
     */
    public static Call<BaseVo2> accountCancellation() {
        return RetrofitHelper.getServiceApi().accountCancellation(EMPTY_BODY);
    }

    public static Call<BaseVo2> userInfoUpdate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().userInfoUpdate(transform(map));
    }

    public static Call<OtherUserInfoVo> getUserHomePage(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getUserHomePage(transform(map));
    }

    /**
     * Delegates to the service's getMyProductList2 while keeping the unsuffixed public name.
     */
    public static Call<ProductListVo> getMyProductList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMyProductList2(transform(map));
    }

    public static Call<BaseVo2> shareTask() {
        return RetrofitHelper.getServiceApi().shareTask(EMPTY_BODY);
    }

    /**
     * Pass-through map request parsed as AliyunOssObjectKeyListVo. The object keys returned are
     * not used anywhere else in this class.
     */
    public static Call<AliyunOssObjectKeyListVo> getOssObjectKey(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getOssObjectKey(transform(map));
    }

    public static Call<AssignmentVo> getAssignmentList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getAssignmentList(transform(map));
    }

    /**
     * true calls assignmentUpdate and false calls assignmentCreate. Unlike the purchase and supply
     * variants, both branches parse into IDResultVo.
     */
    public static Call<IDResultVo> assignmentCreateOrUpdate(Map<String, Object> map, boolean update) {
        if (update) {
            return RetrofitHelper.getServiceApi().assignmentUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().assignmentCreate(transform(map));
        }
    }


    public static Call<ClothesConfigVo> getClothesConfig() {
        return RetrofitHelper.getServiceApi().getClothesConfig(EMPTY_BODY);
    }

    public static Call<AssignmentDetailVo> getAssignmentDetail(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getAssignmentDetail(transform(map));
    }

    public static Call<ProcessingVo> getProcessingList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProcessingList(transform(map));
    }

    /**
     * Flag dispatch between processingUpdate and processingCreate. The result is BaseVo2, so no id
     * is parsed from the response, unlike assignmentCreateOrUpdate.
     */
    public static Call<BaseVo2> processingCreateOrUpdate(Map<String, Object> map, boolean update) {
        if (update) {
            return RetrofitHelper.getServiceApi().processingUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().processingCreate(transform(map));
        }
    }

    public static Call<ProcessingDetailVo> getProcessingDetail(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProcessingDetail(transform(map));
    }

    public static Call<AssignmentVo> getMyAssignmentList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMyAssignmentList(transform(map));
    }

    /**
     * Builds {"id": id} itself, e.g. assignmentDelete(17) posts {"id":17}. processingDelete,
     * lookingDelete, garmentDelete and the other id-only methods below use the same one-key shape.
     */
    public static Call<IDResultVo> assignmentDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().assignmentDelete(transform(map));
    }

    public static Call<ProcessingVo> getMyProcessingList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMyProcessingList(transform(map));
    }

    public static Call<IDResultVo> processingDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().processingDelete(transform(map));
    }

    /**
     * Empty-body read parsed as QuestionnaireDetailVo. submitQuestionnaire and
     * getQuestionnaireData take caller maps instead.
     */
    public static Call<QuestionnaireDetailVo> getQuestionnaireDetail() {
        return RetrofitHelper.getServiceApi().getQuestionnaireDetail(EMPTY_BODY);
    }

    public static Call<BaseVo2> submitQuestionnaire(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().submitQuestionnaire(transform(map));
    }

    /**
     * Writes version=1 into the caller's map, replacing any existing version entry. As with
     * getMayLikeList, the map must be mutable and keeps the key afterwards.
     */
    public static Call<QuestionnaireVo> getQuestionnaireData(Map<String, Object> map) {
        map.put("version", 1);
        return RetrofitHelper.getServiceApi().getQuestionnaireData(transform(map));
    }

    /**
     * The int is sent under key isPush, while setPurchasePushState sends its int under key state.
     * The two toggles are not interchangeable even though both return BoolVo.
     */
    public static Call<BoolVo> setPushState(int isPush) {
        Map<String, Object> map = new HashMap<>();
        map.put("isPush", isPush);
        return RetrofitHelper.getServiceApi().setPushState(transform(map));
    }

    public static Call<BoolVo> setPurchasePushState(int state){
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        return RetrofitHelper.getServiceApi().setPurchasePushState(transform(map));
    }

    public static Call<UserConfigVo> getUserConfig() {
        return RetrofitHelper.getServiceApi().getUserConfig(EMPTY_BODY);
    }

    /**
     * Empty-body read parsed as ForceReleaseVo. No parameters narrow it.
     */
    public static Call<ForceReleaseVo> getForceReleaseState() {
        return RetrofitHelper.getServiceApi().getForceReleaseState(EMPTY_BODY);
    }

    public static Call<BaseVo2> completeUserInfo(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().completeUserInfo(transform(map));
    }

    public static Call<TextilesHomeVo> getTextilesHomePage() {
        return RetrofitHelper.getServiceApi().getTextilesHomePage(EMPTY_BODY);
    }

    /**
     * true calls lookingUpdate and false calls lookingCreate. The result is BaseVo2, while
     * lookingDelete returns IDResultVo.
     */
    public static Call<BaseVo2> lookingCreateOrUpdate(Map<String, Object> map, boolean update) {
        if (update) {
            return RetrofitHelper.getServiceApi().lookingUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().lookingCreate(transform(map));
        }
    }

    public static Call<IDResultVo> lookingDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().lookingDelete(transform(map));
    }

    /**
     * getRecommendLookingList sends {}, while getLookingList and getMyLookingList take caller
     * maps. All three parse into LookingVo.
     */
    public static Call<LookingVo> getRecommendLookingList() {
        return RetrofitHelper.getServiceApi().getRecommendLookingList(EMPTY_BODY);
    }

    public static Call<LookingVo> getLookingList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getLookingList(transform(map));
    }

    public static Call<LookingDetailVo> getLookingDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getLookingDetail(transform(map));
    }

    public static Call<LookingVo> getMyLookingList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMyLookingList(transform(map));
    }

    public static Call<ClothesCategoryListVo> getClothesCategoryList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getClothesCategoryList(transform(map));
    }

    /**
     * Same flag pattern for garments: true calls garmentUpdate and false calls garmentCreate, with
     * a BaseVo2 result.
     */
    public static Call<BaseVo2> garmentCreateOrUpdate(Map<String, Object> map, boolean update) {
        if (update) {
            return RetrofitHelper.getServiceApi().garmentUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().garmentCreate(transform(map));
        }
    }

    public static Call<IDResultVo> garmentDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().garmentDelete(transform(map));
    }

    public static Call<GarmentDetailVo> getGarmentDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getGarmentDetail(transform(map));
    }

    /**
     * The five garment list methods from here on all parse into GarmentVo. Only
     * getGarmentRecommendList sends the empty body.
     */
    public static Call<GarmentVo> getUserGarmentList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getUserGarmentList(transform(map));
    }

    public static Call<GarmentVo> getGarmentRecommendList() {
        return RetrofitHelper.getServiceApi().getGarmentRecommendList(EMPTY_BODY);
    }

    public static Call<GarmentVo> getGarmentList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getGarmentList(transform(map));
    }

    public static Call<GarmentVo> getGarmentHomePageData(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getGarmentHomePageData(transform(map));
    }

    public static Call<GarmentVo> getClothesCollectionList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getClothesCollectionList(transform(map));
    }

    /**
     * Pass-through returning IDResultVo. createOrUpdateReport further down reaches different
     * service methods.
     */
    public static Call<IDResultVo> reportCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().reportCreate(transform(map));
    }

    public static Call<BusinessVo> getBusinessHomePage(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getBusinessHomePage(transform(map));
    }

    /**
     * One-key body {"positionId": positionId}. A single long argument does not compile against
     * these overloads, because no one-argument long variant exists, so a long id must be cast to
     * int.
     */
    public static Call<AdvertListVo> getAdvertList(int positionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", positionId);
        return RetrofitHelper.getServiceApi().getAdvertList(transform(map));
    }

    /**
     * Same service method as the other two overloads, but with {} so neither positionId nor
     * categoryId is sent.
     */
    public static Call<AdvertListVo> getAdvertList() {
        return RetrofitHelper.getServiceApi().getAdvertList(EMPTY_BODY);
    }

    /**
     * Both ids are long here, so a call with two int literals, e.g. getAdvertList(3, 5), widens to
     * this overload and posts {"positionId":3,"categoryId":5}.
     */
    public static Call<AdvertListVo> getAdvertList(long positionId, long categoryId) {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("categoryId", categoryId);
        return RetrofitHelper.getServiceApi().getAdvertList(transform(map));
    }

    public static Call<ADConfigVo> getAdvertHomePageData() {
        Map<String, Object> map = new HashMap<>();
        map.put("version", 1);
        return RetrofitHelper.getServiceApi().getAdvertHomePageData(transform(map));
    }

    /**
     * Adds version=1 beside positionId, e.g. getAdvertDetailList(4) posts
     * {"positionId":4,"version":1}.
     */
    public static Call<AdvertDetailVo> getAdvertDetailList(int positionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("version", 1);
        return RetrofitHelper.getServiceApi().getAdvertDetailList(transform(map));
    }

    /**
     * Pass-through map parsed as PrepayVo, the same prepay type as the recommend and mall payment
     * calls.
     */
    public static Call<PrepayVo> advertCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().advertCreate(transform(map));
    }

    public static Call<AdvertLastInfoVo> getAdvertLastInfo(int positionId, long categoryId) {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("categoryId", categoryId);
        return RetrofitHelper.getServiceApi().getAdvertLastInfo(transform(map));
    }

    /**
     * Fills categoryId with 0, so getAdvertLastInfo(4) sends the same body as getAdvertLastInfo(4,
     * 0L).
     */
    public static Call<AdvertLastInfoVo> getAdvertLastInfo(int positionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("categoryId", 0);
        return RetrofitHelper.getServiceApi().getAdvertLastInfo(transform(map));
    }

    /**
     * Three-key body, e.g. getAdvertPrice(2, 5L, 7) posts {"positionId":2,"categoryId":5,"day":7}.
     */
    public static Call<AdvertPriceVo> getAdvertPrice(int positionId, long categoryId, int day) {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("categoryId", categoryId);
        map.put("day", day);
        return RetrofitHelper.getServiceApi().getAdvertPrice(transform(map));
    }

    /**
     * Two-argument form with categoryId fixed at 0. getAdvertPrice(2, 30) posts
     * {"positionId":2,"categoryId":0,"day":30}, matching the three-argument form called with 0L.
     */
    public static Call<AdvertPriceVo> getAdvertPrice(int positionId, int day) {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("categoryId", 0);
        map.put("day", day);
        return RetrofitHelper.getServiceApi().getAdvertPrice(transform(map));
    }

    public static Call<BaseVo2> appImCreate(Map<String, Object> map){
        return RetrofitHelper.getServiceApi().appImCreate(transform(map));
    }

    /**
     * Pass-through BaseVo2 call. The map's contents are entirely caller-defined.
     */
    public static Call<BaseVo2> trackCreate(Map<String, Object> map){
        return RetrofitHelper.getServiceApi().trackCreate(transform(map));
    }

    /**
     * Empty-body room list parsed as ChatRoomListVo. joinGroup below takes one of the conversation
     * ids as a long.
     */
    public static Call<ChatRoomListVo> getChatRoomList() {
        return RetrofitHelper.getServiceApi().getChatRoomList(EMPTY_BODY);
    }

    public static Call<IDResultVo> joinGroup(long conversationId) {
        Map<String, Object> map = new HashMap<>();
        map.put("conversationId", conversationId);
        return RetrofitHelper.getServiceApi().joinGroup(transform(map));
    }

    public static Call<IDResultVo> createMessage(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().createMessage(transform(map));
    }

    public static Call<ChatMessageListVo> getMessageList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMessageList(transform(map));
    }

    /**
     * getMessageList, getHistoryMessageList and getLatestMessageList share ChatMessageListVo, and
     * each takes a caller map whose paging or cursor keys this class does not add.
     */
    public static Call<ChatMessageListVo> getHistoryMessageList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getHistoryMessageList(transform(map));
    }

    public static Call<ChatMessageListVo> getLatestMessageList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getLatestMessageList(transform(map));
    }

    /**
     * The member and manager withdraw calls build the same {"id": id} body and differ only in the
     * service method reached.
     */
    public static Call<IDResultVo> withdrawMessage(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().withdrawMessage(transform(map));
    }

    public static Call<IDResultVo> managerWithdrawMessage(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().managerWithdrawMessage(transform(map));
    }

    /**
     * managerLock and managerBlack send identical two-key bodies. time is forwarded as given, with
     * no unit conversion, so the caller must match the endpoint's unit.
     */
    public static Call<IDResultVo> managerLock(long userId, long time) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("time", time);
        return RetrofitHelper.getServiceApi().managerLock(transform(map));
    }

    public static Call<IDResultVo> managerBlack(long userId, long time) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("time", time);
        return RetrofitHelper.getServiceApi().managerBlack(transform(map));
    }

    public static Call<AddressListVo> getMallAddresses() {
        return RetrofitHelper.getServiceApi().getMallAddresses(EMPTY_BODY);
    }

    /**
     * true calls mallAddressUpdate and false calls mallAddressCreate. Both return IDResultVo.
     */
    public static Call<IDResultVo> mallAddressCreateOrUpdate(Map<String, Object> map, boolean update) {
        if (update) {
            return RetrofitHelper.getServiceApi().mallAddressUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().mallAddressCreate(transform(map));
        }
    }

    public static Call<IDResultVo> mallAddressDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().mallAddressDelete(transform(map));
    }

    public static Call<IDResultVo> setMallDefaultAddress(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().setMallDefaultAddress(transform(map));
    }

    public static Call<AddressVo> getMallDefaultAddress() {
        return RetrofitHelper.getServiceApi().getMallDefaultAddress(EMPTY_BODY);
    }

    /**
     * Reaches the service method named getMallGoodsList. ReGo.getMallGoodsList below reaches two
     * other service methods instead, so the two similarly named ReGo methods hit different
     * endpoints.
     */
    public static Call<MallGoodsVo> getMallGoodsRecommendList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMallGoodsList(transform(map));
    }

    /**
     * Routing depends on key presence, not value: a map with adviseId goes to the advert goods
     * endpoint, and any other map goes to the category goods endpoint. Example:
     * {"adviseId":9,"offset":0} takes the first branch; {"categoryId":3} takes the second. The map
     * must be non-null, and getMallGoodsAdvertList reaches the advert endpoint directly.
     */
    public static Call<MallGoodsVo> getMallGoodsList(Map<String, Object> map) {
        if (map.containsKey("adviseId")) {
            return RetrofitHelper.getServiceApi().getMallGoodsAdvertList(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().getMallGoodsCategoryList(transform(map));
        }
    }

    public static Call<MallGoodsDetailVo> getMallGoodsDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getMallGoodsDetail(transform(map));
    }

    /**
     * Pass-through create returning IDResultVo. Payment is a separate request through
     * mallOrderPay.
     */
    public static Call<IDResultVo> mallOrderCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().mallOrderCreate(transform(map));
    }

    public static Call<IDResultVo> mallOrderDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().mallOrderDelete(transform(map));
    }

    public static Call<PrepayVo> mallOrderPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().mallOrderPay(transform(map));
    }

    /**
     * The id-only body parses into MallPayResultVo rather than a general order-detail type, unlike
     * getOrderDetail above.
     */
    public static Call<MallPayResultVo> mallOrderDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().mallOrderDetail(transform(map));
    }

    public static Call<MallOrderListVo> getMallOrderList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMallOrderList(transform(map));
    }

    public static Call<IDResultVo> mallOrderAddressUpdate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().mallOrderAddressUpdate(transform(map));
    }

    public static Call<IDResultVo> mallRefundCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().mallRefundCreate(transform(map));
    }

    /**
     * Empty-body list that reuses MallOrderListVo, the same type as getMallOrderList. Refund
     * detail comes from getMallRefundDetail by id.
     */
    public static Call<MallOrderListVo> getMallRefundList() {
        return RetrofitHelper.getServiceApi().getMallRefundList(EMPTY_BODY);
    }

    public static Call<RefundDetailVo> getMallRefundDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getMallRefundDetail(transform(map));
    }

    public static Call<IDResultVo> mallOrderConfirm(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().mallOrderConfirm(transform(map));
    }

    public static Call<ImNoticeVo> getImNoticeDetail(long conversationId) {
        Map<String, Object> map = new HashMap<>();
        map.put("conversationId", conversationId);
        return RetrofitHelper.getServiceApi().getImNoticeDetail(transform(map));
    }

    /**
     * The string goes in as a JSON string value, not as nested JSON. For example, passing "[1,2]"
     * produces {"ids":"[1,2]"}, with the brackets inside quotes, because Gson escapes String
     * values.
     */
    public static Call<IMUserListVo> conversationUserData(String jsonStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", jsonStr);
        return RetrofitHelper.getServiceApi().conversationUserData(transform(map));
    }

    /**
     * Sends the int under key isPhone and parses IDResultVo.
     */
    public static Call<IDResultVo> userModify(int isPhone) {
        Map<String, Object> map = new HashMap<>();
        map.put("isPhone", isPhone);
        return RetrofitHelper.getServiceApi().userModify(transform(map));
    }

    /**
     * followCreate and followDelete send the same {"toUserId": id} body to different service
     * methods.
     */
    public static Call<IDResultVo> followCreate(long toUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("toUserId", toUserId);
        return RetrofitHelper.getServiceApi().followCreate(transform(map));
    }

    public static Call<IDResultVo> followDelete(long toUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("toUserId", toUserId);
        return RetrofitHelper.getServiceApi().followDelete(transform(map));
    }

    /**
     * Parameter order is size first, then index, while the keys are pageIndex and pageSize.
     * getMyFollows(20, 0) therefore posts pageIndex 0 and pageSize 20.
     */
    public static Call<FollowedUserListVo> getMyFollows(int size, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", index);
        map.put("pageSize", size);
        return RetrofitHelper.getServiceApi().getMyFollows(transform(map));

    }

    public static Call<IDResultVo> imPurchaseCreate(Map<String, Object> map){
        return RetrofitHelper.getServiceApi().imPurchaseCreate(transform(map));
    }

    /**
     * Builds {"userId": userId}. personalConversationDelete and getPersonalMessageList below key
     * on conversationId instead, so the two kinds of id are not interchangeable.
     */
    public static Call<IDResultVo> personalConversationCreate(long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return RetrofitHelper.getServiceApi().personalConversationCreate(transform(map));
    }

    public static Call<ChatMessageListVo> getPersonalMessageList(long conversationId) {
        Map<String, Object> map = new HashMap<>();
        map.put("conversationId", conversationId);
        return RetrofitHelper.getServiceApi().getPersonalMessageList(transform(map));
    }

    public static Call<IMUserListVo> getPersonalUserList() {
        return RetrofitHelper.getServiceApi().getPersonalUserList(EMPTY_BODY);
    }

    public static Call<IDResultVo> personalConversationDelete(long conversationId) {
        Map<String, Object> map = new HashMap<>();
        map.put("conversationId", conversationId);
        return RetrofitHelper.getServiceApi().personalConversationDelete(transform(map));
    }

    public static Call<MallHomeVo> getMallHomePage() {
        return RetrofitHelper.getServiceApi().getMallHomePage(EMPTY_BODY);
    }

    /**
     * Reaches the same service method as the adviseId branch of getMallGoodsList, without checking
     * the map for that key.
     */
    public static Call<MallGoodsVo> getMallGoodsAdvertList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getMallGoodsAdvertList(transform(map));
    }

    public static Call<MallCustomerVo> getMallCustomerService() {
        return RetrofitHelper.getServiceApi().getMallCustomerService(EMPTY_BODY);
    }

    public static Call<IndustryCategoryVo> getIndustryCategoryList() {
        return RetrofitHelper.getServiceApi().getIndustryCategoryList(EMPTY_BODY);
    }

    public static Call<IDResultVo> industryApplyCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().industryApplyCreate(transform(map));
    }

    /**
     * Pass-through search map parsed as IndustryListVo. Single records come from getIndustryDetail
     * by id.
     */
    public static Call<IndustryListVo> queryIndustryList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().queryIndustryList(transform(map));
    }

    public static Call<IndustryDetailVo> getIndustryDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getIndustryDetail(transform(map));
    }

    public static Call<IndustryHotSearchVo> getIndustryHotSearchWords() {
        return RetrofitHelper.getServiceApi().getIndustryHotSearchWords(EMPTY_BODY);
    }

    public static Call<IndustryVipListVo> getIndustryVipList() {
        return RetrofitHelper.getServiceApi().getIndustryVipList(EMPTY_BODY);
    }

    /**
     * Pass-through map parsed as PrepayVo, like the other prepay requests in this class.
     */
    public static Call<PrepayVo> industryVipPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().industryVipPay(transform(map));
    }

    public static Call<IDResultVo> guaranteeCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().guaranteeCreate(transform(map));
    }

    public static Call<GuaranteeDetailVo> getGuaranteeDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getGuaranteeDetail(transform(map));
    }

    /**
     * The flag chooses between the return-shipment upload (true) and the outbound upload (false).
     * The same map is sent either way.
     */
    public static Call<IDResultVo> guaranteeLogisticsInfoUpload(Map<String, Object> map, boolean returned) {
        if (returned) {
            return RetrofitHelper.getServiceApi().guaranteeReturnLogisticsInfoUpload(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().guaranteeLogisticsInfoUpload(transform(map));
        }
    }

    public static Call<PrepayVo> guaranteePay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().guaranteePay(transform(map));
    }

    public static Call<IDResultVo> guaranteeConfirm(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().guaranteeConfirm(transform(map));
    }

    /**
     * Two-key body with the caller's returnType passed through as an int, e.g.
     * guaranteeRefundApply(8, 1) posts {"id":8,"returnType":1}.
     */
    public static Call<IDResultVo> guaranteeRefundApply(long id, int returnType) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("returnType", returnType);
        return RetrofitHelper.getServiceApi().guaranteeRefundApply(transform(map));
    }

    /**
     * The status argument is sent under key state, not under its parameter name.
     */
    public static Call<IDResultVo> guaranteeRefundConfirm(long id, int comfirmStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", comfirmStatus);
        return RetrofitHelper.getServiceApi().guaranteeRefundConfirm(transform(map));
    }

    public static Call<IDResultVo> guaranteeReturnGoodsConfirm(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().guaranteeReturnGoodsConfirm(transform(map));
    }

    /**
     * true calls guaranteeDelayApply and false calls guaranteeDelayConfirm, with the same caller
     * map.
     */
    public static Call<IDResultVo> guaranteeDelayApplyOrConfirm(Map<String, Object> map, boolean apply) {
        if (apply) {
            return RetrofitHelper.getServiceApi().guaranteeDelayApply(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().guaranteeDelayConfirm(transform(map));
        }
    }

    public static Call<GuaranteeListVo> getGuaranteeList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getGuaranteeList(transform(map));
    }

    public static Call<IDResultVo> guaranteeApplyIntervention(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().guaranteeApplyIntervention(transform(map));
    }

    public static Call<BalanceVo> getBalance() {
        return RetrofitHelper.getServiceApi().getBalance(EMPTY_BODY);
    }

    /**
     * packetPswCheck, getPacketPswVerCode and getBalance send {}. packetPswUpdate and
     * packetPswVerCodeCheck carry the caller's data.
     */
    public static Call<PacketCheckVo> packetPswCheck() {
        return RetrofitHelper.getServiceApi().packetPswCheck(EMPTY_BODY);
    }

    public static Call<BaseVo2> getPacketPswVerCode() {
        return RetrofitHelper.getServiceApi().getPacketPswVerCode(EMPTY_BODY);
    }

    public static Call<BaseVo2> packetPswUpdate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().packetPswUpdate(transform(map));
    }

    public static Call<PrepayVo> packetRecharge(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().packetRecharge(transform(map));
    }

    /**
     * packetBalancePay and packetWithdraw return BoolVo, while packetRecharge returns PrepayVo.
     * Only a recharge goes on to an external payment step.
     */
    public static Call<BoolVo> packetBalancePay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().packetBalancePay(transform(map));
    }

    public static Call<BoolVo> packetWithdraw(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().packetWithdraw(transform(map));
    }

    public static Call<UserAuthVo> userAuthCheck() {
        return RetrofitHelper.getServiceApi().userAuthCheck(EMPTY_BODY);
    }

    /**
     * The Alipay variant sends its code under authCode and the WeChat variant under code. Each
     * argument is forwarded as an opaque string.
     */
    public static Call<IDResultVo> alipayAuth(String authCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("authCode", authCode);
        return RetrofitHelper.getServiceApi().alipayAuth(transform(map));
    }

    public static Call<IDResultVo> wxAuth(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        return RetrofitHelper.getServiceApi().wxAuth(transform(map));
    }

    public static Call<BillVo> getBillList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getBillList(transform(map));
    }

    /**
     * The float is written as a JSON number, so getPacketDeduction(12.5f) posts {"amount":12.5}.
     */
    public static Call<PacketDeductionVo> getPacketDeduction(float amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        return RetrofitHelper.getServiceApi().getPacketDeduction(transform(map));
    }

    public static Call<PacketConfigVo> getPacketConfig() {
        return RetrofitHelper.getServiceApi().getPacketConfig(EMPTY_BODY);
    }

    public static Call<GuaranteeRulesVo> getGuaranteeRules() {
        return RetrofitHelper.getServiceApi().getGuaranteeRules(EMPTY_BODY);
    }

    /**
     * The verCode argument travels under key verifyCode, together with the phone string.
     */
    public static Call<IDResultVo> packetPswVerCodeCheck(String phone, String verCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verCode);
        return RetrofitHelper.getServiceApi().packetPswVerCodeCheck(transform(map));
    }

    public static Call<IndustryConfigVo> getIndustryConfig() {
        return RetrofitHelper.getServiceApi().getIndustryConfig(EMPTY_BODY);
    }

    /**
     * Pass-through map with a BaseVo2 result. The export request carries only what the caller puts
     * in the map.
     */
    public static Call<BaseVo2> industryExport(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().industryExport(transform(map));
    }

    public static Call<IndustryRecordVo> getIndustryRecord(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getIndustryRecord(transform(map));
    }

    public static Call<MallOrderCountVo> getMallOrderCount() {
        return RetrofitHelper.getServiceApi().getMallOrderCount(EMPTY_BODY);
    }

    /**
     * Pass-through add with an IDResultVo result. The cart is read back through
     * getShoppingCartList, which sends {}.
     */
    public static Call<IDResultVo> addToShoppingCart(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().addToShoppingCart(transform(map));
    }

    public static Call<CartVo> getShoppingCartList() {
        return RetrofitHelper.getServiceApi().getShoppingCartList(EMPTY_BODY);
    }

    /**
     * Shortcut that sends type 0, the same body as settleShoppingCart(ids, 0).
     */
    public static Call<AmountVo> settleShoppingCart(List<Long> shoppingIds) {
        return settleShoppingCart(shoppingIds, 0);
    }

    /**
     * The Long list becomes a JSON array and the int goes under key type. For example, ids [11,
     * 12] with 1 post {"shoppingIds":[11,12],"type":1}. An empty list still sends
     * "shoppingIds":[].
     */
    public static Call<AmountVo> settleShoppingCart(List<Long> shoppingIds, int fromBuyNowGoods) {
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingIds", shoppingIds);
        map.put("type", fromBuyNowGoods);
        return RetrofitHelper.getServiceApi().settleShoppingCart(transform(map));
    }

    /**
     * Uses the same shoppingIds key as settlement, so the id list from a selection can be passed
     * to either call.
     */
    public static Call<IDResultVo> deleteShoppingCart(List<Long> shoppingIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingIds", shoppingIds);
        return RetrofitHelper.getServiceApi().deleteShoppingCart(transform(map));
    }

    public static Call<IDResultVo> createShoppingCartOrder(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().createShoppingCartOrder(transform(map));
    }

    public static Call<PrepayVo> appOrderPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().appOrderPay(transform(map));

    }

    public static Call<StringVo> getAdviseName(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getAdviseName(transform(map));
    }

    public static Call<StringVo> getCategoryName(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getCategoryName(transform(map));
    }

    /**
     * Single-item pricing parsed as AmountVo, the same type as cart settlement. For example,
     * settleSpuPrice(5L, 3) posts {"skuId":5,"quantity":3}.
     */
    public static Call<AmountVo> settleSpuPrice(long skuId, int quantity) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("quantity", quantity);
        return RetrofitHelper.getServiceApi().settleSpuPrice(transform(map));
    }

    public static Call<IDResultVo> mallOrderClose(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().mallOrderClose(transform(map));
    }

    public static Call<GroupPurchaseVo> getGroupPurchaseDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getGroupPurchaseDetail(transform(map));
    }

    /**
     * Price calculation body, e.g. groupPurchasePriceCalculate(6, 2) posts {"id":6,"quantity":2}.
     */
    public static Call<GroupPurchaseConfrimVo> groupPurchasePriceCalculate(long id, int quantity) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("quantity", quantity);
        return RetrofitHelper.getServiceApi().groupPurchasePriceCalculate(transform(map));
    }

    public static Call<GroupPurchaseCreateVo> groupPurchaseCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().groupPurchaseCreate(transform(map));
    }

    public static Call<PrepayVo> groupPurchaseOrderPay(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().groupPurchaseOrderPay(transform(map));
    }

    /**
     * Despite its name, this overload calls the service's getGroupPurchaseOrderList and parses
     * GroupPurchaseOrderListVo. The int overload below reaches getGroupPurchaseList and
     * GroupPurchaseListVo, so the argument type decides the endpoint.
     */
    public static Call<GroupPurchaseOrderListVo> getGroupPurchaseList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getGroupPurchaseOrderList(transform(map));
    }

    public static Call<GroupPurchaseOrderDetailVo> getGroupPurchaseOrderDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getGroupPurchaseOrderDetail(transform(map));
    }

    public static Call<BaseVo2> groupPurchaseOrderDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().groupPurchaseOrderDelete(transform(map));
    }

    public static Call<GroupPurchaseListVo> getGroupPurchaseList(int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        return RetrofitHelper.getServiceApi().getGroupPurchaseList(transform(map));
    }

    /**
     * Includes ads, products and tags with value 1 and leaves out scene. searchCompany("x", 20)
     * posts the keyword, offset 20 and three flags set to 1.
     */
    public static Call<CompanySearchVo> searchCompany(String keyword, int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("offset", offset);
        map.put("requestAd", 1);
        map.put("requestProduct", 1);
        map.put("requestTag", 1);
        return RetrofitHelper.getServiceApi().searchCompany(transform(map));
    }

    /**
     * Keyword-only variant: offset 0, requestAd 1, scene 1, and requestProduct and requestTag set
     * to -1. It is the same endpoint as the two-argument form but with different flags.
     */
    public static Call<CompanySearchVo> searchCompany(String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("offset", 0);
        map.put("requestAd", 1);
        map.put("scene", 1);
        map.put("requestProduct", -1);
        map.put("requestTag", -1);
        return RetrofitHelper.getServiceApi().searchCompany(transform(map));
    }

    /**
     * Applies the keyword-only flag set to the caller's map and sends it to searchCompanyRand. Any
     * caller values for offset, requestAd, scene, requestProduct or requestTag are overwritten.
     * The map must be mutable and keeps these entries afterwards.
     */
    public static Call<CompanySearchVo> searchCompanyRand(Map<String, Object> params) {
        params.put("offset", 0);
        params.put("requestAd", 1);
        params.put("scene", 1);
        params.put("requestProduct", -1);
        params.put("requestTag", -1);
        return RetrofitHelper.getServiceApi().searchCompanyRand(transform(params));
    }

    /**
     * getRecommendKeyword, getHistoryKeyword and clearHistoryKeyword send the caller's type under
     * the same key, and createSearchHistory adds the key text beside it.
     */
    public static Call<KeywordVo> getRecommendKeyword(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        return RetrofitHelper.getServiceApi().getRecommendKeyword(transform(map));
    }

    public static Call<BaseVo2> createSearchHistory(int type, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("key", key);
        return RetrofitHelper.getServiceApi().createSearchHistory(transform(map));
    }

    public static Call<KeywordVo> getHistoryKeyword(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        return RetrofitHelper.getServiceApi().getHistoryKeyword(transform(map));
    }

    public static Call<BaseVo2> clearHistoryKeyword(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        return RetrofitHelper.getServiceApi().clearHistoryKeyword(transform(map));
    }

    /**
     * Fixed request for both tag groups (roleTags and businessTags, each 1). getDictionaryMapTags
     * reaches the same endpoint with a caller-chosen map instead.
     */
    public static Call<DictionaryVo> getDictionaryMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("roleTags", 1);
        map.put("businessTags", 1);
        return RetrofitHelper.getServiceApi().getDictionaryMap(transform(map));
    }

    public static Call<DictionaryVo> getDictionaryMapTags(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getDictionaryMap(transform(map));
    }

    public static Call<CertificateVo> getCertificateList() {
        return RetrofitHelper.getServiceApi().getCertificateList(EMPTY_BODY);
    }

    public static Call<PersonalInfoVo> getPersonalInfo() {
        return RetrofitHelper.getServiceApi().getPersonalInfo(EMPTY_BODY);
    }

    /**
     * Each profile update from here through introduceUpdate sends a single key named after its
     * field. For example, nameUpdate("A") posts {"name":"A"}. Updating several fields therefore
     * takes several calls.
     */
    public static Call<BaseVo2> avatarUpdate(String path) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        return RetrofitHelper.getServiceApi().avatarUpdate(transform(map));
    }

    public static Call<BaseVo2> nameUpdate(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        return RetrofitHelper.getServiceApi().nameUpdate(transform(map));
    }

    public static Call<BaseVo2> businessUpdate(String business) {
        Map<String, Object> map = new HashMap<>();
        map.put("business", business);
        return RetrofitHelper.getServiceApi().businessUpdate(transform(map));
    }

    /**
     * districtId is a String here, so it is sent as a quoted JSON string, not as a number.
     */
    public static Call<BaseVo2> districtUpdate(String districtId) {
        Map<String, Object> map = new HashMap<>();
        map.put("districtId", districtId);
        return RetrofitHelper.getServiceApi().districtUpdate(transform(map));
    }

    public static Call<BaseVo2> addressUpdate(String address) {
        Map<String, Object> map = new HashMap<>();
        map.put("address", address);
        return RetrofitHelper.getServiceApi().addressUpdate(transform(map));
    }

    public static Call<BaseVo2> introduceUpdate(String introduce) {
        Map<String, Object> map = new HashMap<>();
        map.put("introduce", introduce);
        return RetrofitHelper.getServiceApi().introduceUpdate(transform(map));
    }

    /**
     * type plus a String list written as a JSON array, e.g. tagUpdate(1, ["a","b"]) posts
     * {"type":1,"tags":["a","b"]}.
     */
    public static Call<BaseVo2> tagUpdate(int type, List<String> tags) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("tags", tags);
        return RetrofitHelper.getServiceApi().tagUpdate(transform(map));
    }

    /**
     * The cover path goes under posterPath and the video path under path. Each is added only when
     * non-null, so one can be updated without sending the other, while type is always sent.
     */
    public static Call<BaseVo2> videoUpdate(int type, String coverPath, String videoPath) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        if(coverPath != null) {
            map.put("posterPath", coverPath);
        }
        if(videoPath != null) {
            map.put("path", videoPath);
        }
        return RetrofitHelper.getServiceApi().videoUpdate(transform(map));
    }

    /**
     * Sends the whole path list as one array, so each call carries the complete set of picture
     * paths for that type.
     */
    public static Call<BaseVo2> pictureUpdate(int type, List<String> paths) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("paths", paths);
        return RetrofitHelper.getServiceApi().pictureUpdate(transform(map));
    }

    public static Call<BaseVo2> contactCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().contactCreate(transform(map));
    }

    public static Call<ContactVo> getContactList() {
        return RetrofitHelper.getServiceApi().getContactList(EMPTY_BODY);
    }

    /**
     * The search text is sent under key name. The no-argument overload reaches the same endpoint
     * with {}.
     */
    public static Call<ContactVo> getContactList(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", key);
        return RetrofitHelper.getServiceApi().getContactList(transform(map));
    }

    /**
     * Both ids are sent together, e.g. getContactInfo(3, 9) posts {"id":3,"userId":9}.
     */
    public static Call<ContactInfoVo> getContactInfo(long id, long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", userId);
        return RetrofitHelper.getServiceApi().getContactInfo(transform(map));
    }

    /**
     * The int is forwarded under key requestContacts. Callers pick its value; this class does not
     * interpret it.
     */
    public static Call<ContactSortVo> getContactSorts(int requestContacts) {
        Map<String, Object> map = new HashMap<>();
        map.put("requestContacts", requestContacts);
        return RetrofitHelper.getServiceApi().getContactSorts(transform(map));
    }

    public static Call<ContactVo> getContactSortDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getContactSortDetail(transform(map));
    }

    /**
     * Creates a sort from the name alone and parses the new record as IDResultVo. Renaming goes
     * through contactSortNameUpdate with a caller map.
     */
    public static Call<IDResultVo> contactSortCreate(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        return RetrofitHelper.getServiceApi().contactSortCreate(transform(map));
    }

    public static Call<BaseVo2> contactRemarkUpdate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().contactRemarkUpdate(transform(map));
    }

    public static Call<BaseVo2> contactSortUpdate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().contactSortUpdate(transform(map));
    }

    public static Call<BaseVo2> contactSortNameUpdate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().contactSortNameUpdate(transform(map));
    }

    public static Call<BaseVo2> contactSortDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().contactSortDelete(transform(map));
    }

    public static Call<BaseVo2> contactDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().contactDelete(transform(map));
    }

    public static Call<IDResultVo> contactAdd(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().contactAdd(transform(map));
    }

    public static Call<BusinessCircleVo> getBusinessCircleData(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getBusinessCircleData(transform(map));
    }

    /**
     * The configUrl argument is sent under key path.
     */
    public static Call<ElementVo> getElementData(String configUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", configUrl);
        return RetrofitHelper.getServiceApi().getElementData(transform(map));
    }

    public static Call<ArticleGroupVo> getArticleGroup(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getArticleGroup(transform(map));
    }

    public static Call<ArticleDetailVo> getArticleDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getArticleDetail(transform(map));
    }

    public static Call<ColorLibraryVo> getColorLibraries(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getColorLibraries(transform(map));
    }

    public static Call<ColorQueryVo> colorSearch(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().colorSearch(transform(map));
    }

    public static Call<ColorParamsVo> getColorParams() {
        return RetrofitHelper.getServiceApi().getColorParams(EMPTY_BODY);
    }

    /**
     * The deviceType argument is sent under key type.
     */
    public static Call<ColorMeterSettingVo> getColorMeterSetting(int deviceType) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", deviceType);
        return RetrofitHelper.getServiceApi().getColorMeterSetting(transform(map));
    }

    /**
     * The settings object is nested under data. Gson serializes its fields reflectively, so the
     * field names of ColorMeterSettingVo.Data become the JSON keys of the nested object.
     */
    public static Call<BaseVo2> colorMeterSettingUpdate(ColorMeterSettingVo.Data setting) {
        Map<String, Object> map = new HashMap<>();
        map.put("data", setting);
        return RetrofitHelper.getServiceApi().colorMeterSettingUpdate(transform(map));
    }

    public static Call<ColorDetailVo> getColorDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getColorDetail(transform(map));
    }

    /**
     * The sn argument is sent as serialNumber.
     */
    public static Call<ColorDeviceAuthVo> checkColorDevice(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("serialNumber", sn);
        return RetrofitHelper.getServiceApi().checkColorDevice(transform(map));
    }

    public static Call<PhoneCheckVo> userPhoneCheck(long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return RetrofitHelper.getServiceApi().userPhoneCheck(transform(map));
    }

    /**
     * Without userId the body holds only offset. The two-argument overload adds userId to the same
     * endpoint.
     */
    public static Call<ProductSortListVo> getProductSortList(int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        return RetrofitHelper.getServiceApi().getProductSortList(transform(map));
    }

    public static Call<ProductSortListVo> getProductSortList(long userId, int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("offset", offset);
        return RetrofitHelper.getServiceApi().getProductSortList(transform(map));
    }

    /**
     * Dispatches on key presence: a map containing id, even with a null value, calls
     * productSortUpdate, and any other map calls productSortCreate. Both parse into
     * ProductSortCreateVo.
     */
    public static Call<ProductSortCreateVo> productSortCreateOrUpdate(Map<String, Object> map) {
        if (map.containsKey("id")) {
            return RetrofitHelper.getServiceApi().productSortUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().productSortCreate(transform(map));
        }
    }

    /**
     * The id list is sent as one array under ids. productDeleteBatch below uses the same shape for
     * products.
     */
    public static Call<BaseVo2> productSortDelete(List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        return RetrofitHelper.getServiceApi().productSortDelete(transform(map));
    }

    public static Call<ProductListManageVo> getProductManageList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProductManageList(transform(map));
    }

    public static Call<BaseVo2> setProductSort(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().setProductSort(transform(map));
    }

    public static Call<BaseVo2> productDeleteBatch(List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        return RetrofitHelper.getServiceApi().productDeleteBatch(transform(map));
    }

    public static Call<ProductListVo> getDetailedProductList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getDetailedProductList(transform(map));
    }

    public static Call<ColorQueryVo> getColorList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getColorList(transform(map));
    }

    @Deprecated
    public static Call<StoreVo> checkStore(long userId){
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return RetrofitHelper.getServiceApi().checkStore(transform(map));
    }

    @Deprecated
    public static Call<StoreVo> checkStore(){
        return RetrofitHelper.getServiceApi().checkStore(EMPTY_BODY);
    }

    /**
     * Empty-body call that parses into StoreVo, the same type as the deprecated checkStore
     * overloads.
     */
    public static Call<StoreVo> shopUpgrade(){
        return RetrofitHelper.getServiceApi().shopUpgrade(EMPTY_BODY);
    }

    public static Call<ReportObjectVo> getReportObjectHotList(){
        return RetrofitHelper.getServiceApi().getReportObjectHotList(EMPTY_BODY);
    }

    /**
     * The search keyword is sent under key name.
     */
    public static Call<ReportObjectVo> searchReportObject(String keyword){
        Map<String, Object> map = new HashMap<>();
        map.put("name", keyword);
        return RetrofitHelper.getServiceApi().searchReportObject(transform(map));
    }

    /**
     * Same key-presence rule as productSortCreateOrUpdate: an id key selects updateReport,
     * otherwise createReport is called.
     */
    public static Call<IDResultVo> createOrUpdateReport(Map<String, Object> map){
        if(map.containsKey("id")){
            return RetrofitHelper.getServiceApi().updateReport(transform(map));
        }else{
            return RetrofitHelper.getServiceApi().createReport(transform(map));
        }
    }

    /**
     * getReportManageList and getReportList differ only in endpoint and response type. The offset
     * is forwarded as given, and any paging arithmetic stays with the caller.
     */
    public static Call<ReportManageVo> getReportManageList(int offset){
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        return RetrofitHelper.getServiceApi().getReportManageList(transform(map));
    }

    public static Call<ReportListVo> getReportList(int offset){
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        return RetrofitHelper.getServiceApi().getReportList(transform(map));
    }

    /**
     * The reportId argument is sent under key id. getReportManageDetail and getReportDetailForm
     * build the same body.
     */
    public static Call<ReportDetailVo> getReportDetail(long reportId){
        Map<String, Object> map = new HashMap<>();
        map.put("id", reportId);
        return RetrofitHelper.getServiceApi().getReportDetail(transform(map));
    }

    public static Call<ReportManageDetailVo> getReportManageDetail(long reportId){
        Map<String, Object> map = new HashMap<>();
        map.put("id", reportId);
        return RetrofitHelper.getServiceApi().getReportManageDetail(transform(map));
    }

    public static Call<ReportDetailFormVo> getReportDetailForm(long reportId){
        Map<String, Object> map = new HashMap<>();
        map.put("id", reportId);
        return RetrofitHelper.getServiceApi().getReportDetailForm(transform(map));
    }

    public static Call<ProductHomeVo> getProductHomeData() {
        return RetrofitHelper.getServiceApi().getProductHomeData(EMPTY_BODY);
    }

    public static Call<VipVo> getVipDataList() {
        return RetrofitHelper.getServiceApi().getVipDataList(EMPTY_BODY);
    }

    public static Call<VipRightsVo> getVipRightList() {
        return RetrofitHelper.getServiceApi().getVipRightList(EMPTY_BODY);
    }

    /**
     * Sends the same two ids as calculateVipAmount, so an amount preview and the trade-id request
     * can be built from identical arguments.
     */
    public static Call<IDResultVo> getVipTradeId(long virtualProductId, long couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("virtualProductId", virtualProductId);
        map.put("couponId", couponId);
        return RetrofitHelper.getServiceApi().getVipTradeId(transform(map));
    }

    /**
     * Pass-through maps: paymentCheckout parses CheckoutVo, paymentState parses PayStateVo and
     * paymentCreate parses PrepayVo2. This class does not link the three calls together.
     */
    public static Call<CheckoutVo> paymentCheckout(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().paymentCheckout(transform(map));
    }

    public static Call<PayStateVo> paymentState(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().paymentState(transform(map));
    }

    /**
     * The parameter order is password first, then paymentInfo. Swapping the arguments would send
     * each value under the other's key.
     */
    public static Call<BaseVo2> paymentBalancePay(String password, String paymentInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("paymentInfo", paymentInfo);
        map.put("password", password);
        return RetrofitHelper.getServiceApi().paymentBalancePay(transform(map));
    }

    public static Call<PrepayVo2> paymentCreate(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().paymentCreate(transform(map));
    }

    public static Call<VipStateVo> getVipState() {
        return RetrofitHelper.getServiceApi().getVipState(EMPTY_BODY);
    }

    /**
     * getContactable and getPurchaseInfoTradeId both send {"purchaseId": id} to different
     * endpoints.
     */
    public static Call<ContactableVo> getContactable(long purchaseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("purchaseId", purchaseId);
        return RetrofitHelper.getServiceApi().getContactable(transform(map));
    }

    public static Call<IDResultVo> getPurchaseInfoTradeId(long purchaseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("purchaseId", purchaseId);
        return RetrofitHelper.getServiceApi().getPurchaseInfoTradeId(transform(map));
    }

    /**
     * An id key selects dynamicUpdate, otherwise dynamicCreate is called. Both branches parse into
     * IDResultVo.
     */
    public static Call<IDResultVo> dynamicCreateOrUpdate(Map<String, Object> map) {
        if (map.containsKey("id")) {
            return RetrofitHelper.getServiceApi().dynamicUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().dynamicCreate(transform(map));
        }
    }

    public static Call<DynamicDetailVo> getDynamicDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getDynamicDetail(transform(map));
    }

    public static Call<DynamicListVo> getDynamicList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getDynamicList(transform(map));
    }

    public static Call<DynamicListVo2> getDynamicList2(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getDynamicList2(transform(map));
    }

    public static Call<DynamicManageVo> getDynamicManageList(int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        return RetrofitHelper.getServiceApi().getDynamicManageList(transform(map));
    }

    public static Call<BaseVo2> dynamicDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().dynamicDelete(transform(map));
    }

    /**
     * The contactability check keys on id, while getDynamicInfoTradeId below keys the same kind of
     * record on momentId.
     */
    public static Call<ContactableVo> dynamicContactable(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().dynamicContactable(transform(map));
    }

    public static Call<IDResultVo> getDynamicInfoTradeId(long momentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("momentId", momentId);
        return RetrofitHelper.getServiceApi().getDynamicInfoTradeId(transform(map));
    }

    public static Call<DynamicManageDetailVo> getDynamicManageDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getDynamicManageDetail(transform(map));
    }

    /**
     * The argument is sent under key mode, not under businessTypeId.
     */
    public static Call<CouponBatchVo> getCouponBatch(int businessTypeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mode", businessTypeId);
        return RetrofitHelper.getServiceApi().getCouponBatch(transform(map));
    }

    /**
     * The single-batch overload sends batchId and the list overload sends batchIds, both to the
     * same service method.
     */
    public static Call<BaseVo2> couponCreate(long batchId) {
        Map<String, Object> map = new HashMap<>();
        map.put("batchId", batchId);
        return RetrofitHelper.getServiceApi().couponCreate(transform(map));
    }

    public static Call<BaseVo2> couponCreate(List<Long> batchIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("batchIds", batchIds);
        return RetrofitHelper.getServiceApi().couponCreate(transform(map));
    }

    public static Call<CouponListVo> getCouponList(int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        return RetrofitHelper.getServiceApi().getCouponList(transform(map));
    }

    /**
     * The first argument travels as tradeType and the amount as totalAmount, e.g.
     * getCouponSortList(1, 99.5f) posts {"tradeType":1,"totalAmount":99.5}.
     */
    public static Call<CouponSortVo> getCouponSortList(int businessTypeId, float amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeType", businessTypeId);
        map.put("totalAmount", amount);
        return RetrofitHelper.getServiceApi().getCouponSortList(transform(map));
    }

    public static Call<AmountCalculateVo> calculateVipAmount(long virtualProductId, long couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("virtualProductId", virtualProductId);
        map.put("couponId", couponId);
        return RetrofitHelper.getServiceApi().calculateVipAmount(transform(map));
    }

    /**
     * The int is sent under key type, as getVirtualProductList also does.
     */
    public static Call<AdvertProductListVo> getAdvertProductList(int tradeType) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", tradeType);
        return RetrofitHelper.getServiceApi().getAdvertProductList(transform(map));
    }

    /**
     * The company and product advert calculators send identical {virtualProductId, couponId}
     * bodies to separate endpoints. Their trade-id counterparts take caller maps.
     */
    public static Call<AmountCalculateVo> calculateCompanyAdvertAmount(long virtualProductId, long couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("virtualProductId", virtualProductId);
        map.put("couponId", couponId);
        return RetrofitHelper.getServiceApi().calculateCompanyAdvertAmount(transform(map));
    }

    public static Call<IDResultVo> getCompanyAdvertTradeId(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getCompanyAdvertTradeId(transform(map));
    }

    public static Call<AmountCalculateVo> calculateProductAdvertAmount(long virtualProductId, long couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("virtualProductId", virtualProductId);
        map.put("couponId", couponId);
        return RetrofitHelper.getServiceApi().calculateProductAdvertAmount(transform(map));
    }

    public static Call<IDResultVo> getProductAdvertTradeId(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getProductAdvertTradeId(transform(map));
    }

    public static Call<VirtualProductListVo> getVirtualProductList(int businessTypeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", businessTypeId);
        return RetrofitHelper.getServiceApi().getVirtualProductList(transform(map));
    }

    /**
     * onSale is fixed at 2 beside the offset and the name, so callers cannot change or omit it.
     */
    public static Call<ColorProductListVo> getColorProductList(int offset, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("name", name);
        map.put("onSale", 2);
        return RetrofitHelper.getServiceApi().getColorProductList(transform(map));
    }

    public static Call<ColorCardDetailVo> getColorProductDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getColorProductDetail(transform(map));
    }


    public static Call<ContactableVo> colorCardContactable(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().colorCardContactable(transform(map));
    }

    /**
     * The id argument is sent as colorProductId, while colorCardContactable above sends it as id.
     */
    public static Call<IDResultVo> getColorCardTradeId(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("colorProductId", id);
        return RetrofitHelper.getServiceApi().getColorCardTradeId(transform(map));
    }

    /**
     * Two-key body, e.g. getArticleList(5, 0) posts {"serviceId":5,"offset":0}.
     */
    public static Call<ArticleListVo> getArticleList(long serviceId, int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceId", serviceId);
        map.put("offset", offset);
        return RetrofitHelper.getServiceApi().getArticleList(transform(map));
    }

    /**
     * A null payState leaves the key out, so the body holds only offset. Any value, including 0,
     * is sent.
     */
    public static Call<OrderCenterListVo> getOrderCenterList(Integer payState, int offset) {
        Map<String, Object> map = new HashMap<>();
        if (payState != null) {
            map.put("payState", payState);
        }
        map.put("offset", offset);
        return RetrofitHelper.getServiceApi().getOrderCenterList(transform(map));
    }

    public static Call<ExpoDetailVo> getExpoDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getExpoDetail(transform(map));
    }

    /**
     * The expo id travels as expoId, and getExpoHallDetail takes a hall id under key id.
     */
    public static Call<ExpoHallListVo> getExpoHallList(long expoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("expoId", expoId);
        return RetrofitHelper.getServiceApi().getExpoHallList(transform(map));
    }

    public static Call<ExpoBoothListVo> getExpoBoothList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getExpoBoothList(transform(map));
    }

    public static Call<ExpoBoothDetailVo> getExpoBoothDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getExpoBoothDetail(transform(map));
    }

    /**
     * The id parameter is sent as expoBoothId.
     */
    public static Call<ExpoProductListVo> getExpoProductList(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("expoBoothId", id);
        return RetrofitHelper.getServiceApi().getExpoProductList(transform(map));
    }

    /**
     * Parses into ExpoBoothDetailVo, the same type as getExpoBoothDetail, from a different
     * endpoint.
     */
    public static Call<ExpoBoothDetailVo> getExpoBoothLately(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getExpoBoothLately(transform(map));
    }

    public static Call<BaseVo2> expoProductDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().expoProductDelete(transform(map));
    }

    public static Call<BaseVo2> expoBoothPerfect(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().expoBoothPerfect(transform(map));
    }

    public static Call<ExpoHallDetailVo> getExpoHallDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getExpoHallDetail(transform(map));
    }

    public static Call<ExpoListVo> getExpoList(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getExpoList(transform(map));
    }

    public static Call<ExpoAttendedListVo> getExpoListAttended(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().getExpoListAttended(transform(map));
    }

    public static Call<ExpoProductDetailVo> getExpoProductDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getServiceApi().getExpoProductDetail(transform(map));
    }

    /**
     * true calls expoProductUpdate and false calls expoProductCreate, with the same caller map and
     * a BaseVo2 result.
     */
    public static Call<BaseVo2> expoProductCreateOrUpdate(Map<String, Object> map, boolean update) {
        if (update) {
            return RetrofitHelper.getServiceApi().expoProductUpdate(transform(map));
        } else {
            return RetrofitHelper.getServiceApi().expoProductCreate(transform(map));
        }
    }

    /**
     * expoBoothSign and expoVisitorSign both parse into UnifiedCreateVo while reaching different
     * endpoints.
     */
    public static Call<UnifiedCreateVo> expoBoothSign(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().expoBoothSign(transform(map));

    }

    /**
     * Empty-body read. The last expo method, getExpoVisitorDutyList, likewise sends {}.
     */
    public static Call<ExpoVisitorVo> getExpoVisitorLately() {
        return RetrofitHelper.getServiceApi().getExpoVisitorLately(EMPTY_BODY);
    }

    public static Call<UnifiedCreateVo> expoVisitorSign(Map<String, Object> map) {
        return RetrofitHelper.getServiceApi().expoVisitorSign(transform(map));
    }

    public static Call<ExpoVisitorDutyListVo> getExpoVisitorDutyList() {
        return RetrofitHelper.getServiceApi().getExpoVisitorDutyList(EMPTY_BODY);
    }

}
