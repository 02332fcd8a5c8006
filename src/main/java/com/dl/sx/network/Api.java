/*
 * Declares the app's HTTP endpoints for a Retrofit client: every method is a POST to a fixed path
 * under /api, and its only parameter is a prebuilt OkHttp RequestBody that is sent unchanged as
 * the request body. Each method returns a Retrofit Call typed to a response class, either one from
 * the vo package or BaseVo2. Retrofit's configured converter turns the response body into that
 * class, and nothing is sent until the caller executes or enqueues the Call. The interface holds
 * no state; the Retrofit instance that implements it supplies the base URL, the HTTP client and
 * the converter. Callers build and encode every request field, because the interface receives only
 * raw bodies and checks none of them. A few paths appear more than once with different response
 * types, so callers can read one endpoint in different shapes.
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
import com.dl.sx.vo.HomePageVo;
import com.dl.sx.vo.HomePageVo2;
import com.dl.sx.vo.HomePageVo3;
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
import com.dl.sx.vo.PurchasePageVo;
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
import com.dl.sx.vo.SupplyPageVo;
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

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. Every path starts with
 * '/', so it replaces the base URL's path instead of being appended to it: a base URL whose path
 * is /v1/ combined with "/api/shop/state" requests /api/shop/state on the same host. Each returned
 * Call can be executed only once, so a retry needs call.clone(). Because the body type is
 * RequestBody, no converter runs on the outgoing side.
 */
public interface Api {

    /**
     * 短信验证码
     */
    @POST("/api/user/login/code/send")
    Call<BaseVo2> getVerCode(@Body RequestBody body);

    /**
     * 登录
     */
    @POST("/api/user/login")
    Call<LoginVo> login(@Body RequestBody body);

    /**
     * Token刷新
     */
    @POST("/api/user/login/refresh")
    Call<LoginVo> refreshTokenRefresh(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("/api/user/logout")
    Call<BaseVo2> logout(@Body RequestBody body);

    /**
     * 一键登录
     */
    @POST("/api/user/login/phone/auto")
    Call<LoginVo> loginOneKey(@Body RequestBody body);

    /**
     * 电话外呼
     */
    @POST("/api/phone-call")
    Call<BaseVo2> phoneCall(@Body RequestBody body);

    /**
     * 获取首页数据
     */
    @POST("/api/home-page")
    Call<HomePageVo> getNavigationHomePage(@Body RequestBody body);

    /**
     * 获取首页推荐数据
     */
    @POST("/api/home-page-2")
    Call<HomePageVo2> getNavigationHomePage2(@Body RequestBody body);

    /**
     * 获取首页数据
     */
    @POST("/api/home-page-3")
    Call<HomePageVo3> getNavigationHomePage3(@Body RequestBody body);

    /**
     * 获取首页数据
     */
    @POST("/api/homepage5")
    Call<HomePageVo5> getNavigationHomePage5(@Body RequestBody body);

    /**
     * 获取采购集市首页数据
     */
    @POST("/api/publish-purchase-page")
    Call<PurchasePageVo> getNavigationPurchasePage(@Body RequestBody body);

    /**
     * 获取采购集市首页数据
     */
    @POST("/api/publish-purchase-page-2")
    Call<PurchasePageVo2> getNavigationPurchasePage2(@Body RequestBody body);

    /**
     * 获取供货广场首页数据
     */
    @POST("/api/publish-supply-page")
    Call<SupplyPageVo> getNavigationSupplyPage(@Body RequestBody body);

    /**
     * 获取供货广场首页数据
     */
    @POST("/api/publish-supply-page-2")
    Call<SupplyPageVo2> getNavigationSupplyPage2(@Body RequestBody body);

    /**
     * 获取强制公告列表
     */
    @POST("/api/announcement-notice-force-list")
    Call<NavigationForceVo> getNavigationForceList(@Body RequestBody body);

    /**
     * 获取广告价格
     */
    @POST("/api/advert-calculate-price")
    Call<AdvertPriceVo> getAdvertPrice(@Body RequestBody body);

    /**
     * 获取上次广告信息
     */
    @POST("/api/advert-last-json-data")
    Call<AdvertLastInfoVo> getAdvertLastInfo(@Body RequestBody body);

    /**
     * 获取用户广告列表
     */
    @POST("/api/advert-user-list")
    Call<AdvertListVo> getAdvertList(@Body RequestBody body);

    /**
     * 创建广告
     */
    @POST("/api/advert-create")
    Call<PrepayVo> advertCreate(@Body RequestBody body);

    /**
     * 获取广告商城列表
     */
    @POST("/api/advert-buy-home-page-list")
    Call<ADConfigVo> getAdvertHomePageData(@Body RequestBody body);

    /**
     * 获取上次自助推荐信息
     */
    @POST("/api/self-help-last-time-detail")
    Call<ADLastTimeInfoVo> getRecommendLastTimeInfo(@Body RequestBody body);

    /**
     * 获取广告详情
     */
    @POST("/api/advert-buy-detail-list")
    Call<AdvertDetailVo> getAdvertDetailList(@Body RequestBody body);

    /**
     * 首页公司推荐预支付
     */
    @POST("/api/prepay-homepage-company-recommend")
    Call<PrepayVo> companyRecommendPay(@Body RequestBody body);

    /**
     * 采购页供应商推荐预支付
     */
    @POST("/api/prepay-purchase-page-supplier-recommend")
    Call<PrepayVo> supplierRecommendPay(@Body RequestBody body);

    /**
     * 供货大格推荐
     */
    @POST("/api/prepay-supply-page-supplier-grid-recommend")
    Call<PrepayVo> tofuRecommendPay(@Body RequestBody body);

    /**
     * 供货横条推荐
     */
    @POST("/api/prepay-supply-page-supplier-row-recommend")
    Call<PrepayVo> tilesRecommendPay(@Body RequestBody body);

    /**
     * 获取推荐位订单配置
     */
    @POST("/api/common-recommend-position-list")
    Call<ADConfigVo> getRecommendPositionList(@Body RequestBody body);

    /**
     * APP评价创建
     */
    @POST("/api/comment-create")
    Call<BaseVo2> commentCreate(@Body RequestBody body);

    /**
     * 评价回复列表获取
     */
    @POST("/api/comment-reply-list")
    Call<ReplyListVo> getCommentReplyList(@Body RequestBody body);

    /**
     * 评论回复创建
     */
    @POST("/api/comment-reply-create")
    Call<BaseVo2> commentReplyCreate(@Body RequestBody body);

    /**
     * 评论列表获取
     */
    @POST("/api/comment-list")
    Call<CommentListVo2> getCommentList(@Body RequestBody body);

    /**
     * App订单详情
     */
    @POST("/api/app-order-detail")
    Call<OrderDetailVo> getOrderDetail(@Body RequestBody body);

    /**
     * App订单支付
     */
    @POST("/api/app-order-pay")
    Call<PrepayVo> appOrderPay(@Body RequestBody body);

    /**
     * 余额充值
     */
    @POST("/api/my-user-balance-recharge")
    Call<PrepayVo> packetRecharge(@Body RequestBody body);

    /**
     * 余额申请提现
     */
    @POST("/api/my-user-balance-withdrawal-apply")
    Call<BoolVo> packetWithdraw(@Body RequestBody body);

    /**
     * APP订单列表
     */
    @POST("/api/app-order-list")
    Call<OrderListVo> getOrderList(@Body RequestBody body);

    /**
     * 余额支付
     */
    @POST("/api/balance-pay")
    Call<BoolVo> packetBalancePay(@Body RequestBody body);

    /**
     * 订单中心订单列表
     */
    @POST("/api/my/trade/list")
    Call<OrderCenterListVo> getOrderCenterList(@Body RequestBody body);

    /**
     * 获取通知列表
     */
    @POST("/api/notice-list")
    Call<NoticeVo> getNoticeList(@Body RequestBody body);

    /**
     * 获取公告列表
     */
    @POST("/api/announcement-list")
    Call<AnnouncementVo> getAnnouncementList(@Body RequestBody body);

    /**
     * 钱包配置获取
     */
    @POST("/api/get-wallet-config")
    Call<PacketConfigVo> getPacketConfig(@Body RequestBody body);

    /**
     * 余额提现手续费计算
     */
    @POST("/api/my-user-balance-withdrawal-check")
    Call<PacketDeductionVo> getPacketDeduction(@Body RequestBody body);

    /**
     * 获取积分记录列表
     */
    @POST("/api/points-record-list")
    Call<PointDetailVo> getPointRecordList(@Body RequestBody body);

    /**
     * 获取积分任务列表
     */
    @POST("/api/my-task-list")
    Call<PointTaskVo> getPointTaskList(@Body RequestBody body);

    /**
     * 支付宝授权信息回传
     */
    @POST("/api/alipay-auth ")
    Call<IDResultVo> alipayAuth(@Body RequestBody body);

    /**
     * 获取余额
     */
    @POST("/api/my-balance-get")
    Call<BalanceVo> getBalance(@Body RequestBody body);

    /**
     * 支付密码校验
     */
    @POST("/api/my-user-pay-pwd-check")
    Call<PacketCheckVo> packetPswCheck(@Body RequestBody body);

    /**
     * 获取余额密码修改手机验证码
     */
    @POST("/api/my-update-pay-pwd-phone-verify-code")
    Call<BaseVo2> getPacketPswVerCode(@Body RequestBody body);

    /**
     * 手机验证码校验
     */
    @POST("/api/my-user-verify-code-check")
    Call<IDResultVo> packetPswVerCodeCheck(@Body RequestBody body);

    /**
     * 支付密码修改
     */
    @POST("/api/my-pay-pwd-update")
    Call<BaseVo2> packetPswUpdate(@Body RequestBody body);

    /**
     * 余额流水查询
     */
    @POST("/api/bill-list")
    Call<BillVo> getBillList(@Body RequestBody body);


    /**
     * 获取采购信息订单id
     */
    @POST("/api/trade/create/purchase-info")
    Call<IDResultVo> getPurchaseInfoTradeId(@Body RequestBody body);

    /**
     * 采购信息是否可联系
     */
    @POST("/api/purchase-info/contactable")
    Call<ContactableVo> getContactable(@Body RequestBody body);


    /**
     * 字典表获取
     */
    @POST("/api/dictionary-map")
    Call<DictionaryVo> getDictionaryMap(@Body RequestBody body);

    /**
     * 商品分类列表
     */
    @POST("/api/product/category/list/v2")
    Call<ProductCategoryListVo> getProductCategoryListV2(@Body RequestBody body);

    /**
     * 商品列表
     */
    @POST("/api/product/list/v2")
    Call<ProductListVo> getProductListV2(@Body RequestBody body);

    /**
     * 商品列表
     */
    @POST("/api/product/list/v3")
    Call<ProductListVo> getProductList(@Body RequestBody body);


    /**
     * 商品首页
     */
    @POST("/api/product/home")
    Call<ProductHomeVo> getProductHomeData(@Body RequestBody body);

    /**
     * 店铺商品列表
     */
    @POST("/api/shop/product/list")
    Call<ProductListVo> getDetailedProductList(@Body RequestBody body);

    /**
     * 商品推荐配置获取
     */
    @POST("/api/product-recommend-sys-config")
    Call<RecommendSysConfigVo> getProductRecommendConfig(@Body RequestBody body);

    /**
     * 虚拟商品列表
     */
    @POST("/api/virtual-product/list")
    Call<VirtualProductListVo> getVirtualProductList(@Body RequestBody body);

    /**
     * 采购集市APP发布
     */
    @POST("/api/publish-purchase-create")
    Call<BaseVo2> purchaseCreate(@Body RequestBody body);

    /**
     * 采购集市列表
     */
    @POST("/api/publish-purchase-list")
    Call<PurchaseListVo> getPurchaseList(@Body RequestBody body);

    /**
     * 采购集市详情
     */
    @POST("/api/publish-purchase-detail")
    Call<PurchaseDetailVo> getPurchaseDetail(@Body RequestBody body);

    /**
     * 供求广场APP发布
     */
    @POST("/api/publish-supply-create")
    Call<BaseVo2> supplyCreate(@Body RequestBody body);

    /**
     * 供求广场搜索接口
     */
    @POST("/api/publish-supply-list")
    Call<SupplyListVo> getSupplyList(@Body RequestBody body);

    /**
     * 供求广场详情接口
     */
    @POST("/api/publish-supply-detail")
    Call<SupplyDetailVo> getSupplyDetail(@Body RequestBody body);

    /**
     * 供求广场分类接口
     */
    @POST("/api/publish-supply-category-list")
    Call<CategoryListVo> getSupplyCategoryList(@Body RequestBody body);

    /**
     * 用户行为统计
     */
    @POST("/api/track-create")
    Call<BaseVo2> trackCreate(@Body RequestBody body);

    /**
     * APP反馈创建
     */
    @POST("/api/app-feed-back-create")
    Call<BaseVo2> feedBackCreate(@Body RequestBody body);

    /**
     * APP版本列表查询
     */
    @POST("/api/android-application-version-list")
    Call<AppVersionListVo> getAppVersionList(@Body RequestBody body);

    /**
     * 获取推荐搜索词
     */
    @POST("/api/search-hotkey-list")
    Call<KeywordVo> getRecommendKeyword(@Body RequestBody body);

    /**
     * 获取历史搜索词
     */
    @POST("/api/search-history-list")
    Call<KeywordVo> getHistoryKeyword(@Body RequestBody body);

    /**
     * 通讯录列表获取
     */
    @POST("/api/contact/list")
    Call<ContactVo> getContactList(@Body RequestBody body);

    /**
     * 添加联系人
     */
    @POST("/api/contact/create")
    Call<BaseVo2> contactCreate(@Body RequestBody body);

    /**
     * 通讯录联系人创建
     */
    @POST("/api/contact/create")
    Call<IDResultVo> contactAdd(@Body RequestBody body);

    /**
     * 通讯录联系人删除
     */
    @POST("/api/contact/delete")
    Call<BaseVo2> contactDelete(@Body RequestBody body);

    /**
     * 通讯录联系人分组批量更新
     */
    @POST("/api/contact/group/update/batch")
    Call<BaseVo2> contactSortUpdate(@Body RequestBody body);

    /**
     * 通讯录联系人详情获取
     */
    @POST("/api/contact/detail")
    Call<ContactInfoVo> getContactInfo(@Body RequestBody body);

    /**
     * 通讯录联系人备注名更新
     */
    @POST("/api/contact/remark-name/update")
    Call<BaseVo2> contactRemarkUpdate(@Body RequestBody body);

    /**
     * 通讯录分组创建
     */
    @POST("/api/contact-group/create")
    Call<IDResultVo> contactSortCreate(@Body RequestBody body);

    /**
     * 通讯录分组删除
     */
    @POST("/api/contact-group/delete")
    Call<BaseVo2> contactSortDelete(@Body RequestBody body);

    /**
     * 通讯录分组列表获取
     */
    @POST("/api/contact-group/list")
    Call<ContactSortVo> getContactSorts(@Body RequestBody body);

    /**
     * 通讯录分组名称修改
     */
    @POST("/api/contact-group/name/update")
    Call<BaseVo2> contactSortNameUpdate(@Body RequestBody body);

    /**
     * 通讯录分组联系人获取
     */
    @POST("/api/contact-group/contact/list")
    Call<ContactVo> getContactSortDetail(@Body RequestBody body);

    /**
     * 搜索关键词创建
     */
    @POST("/api/search-history-create")
    Call<BaseVo2> createSearchHistory(@Body RequestBody body);

    /**
     * 删除历史搜索
     */
    @POST("/api/search-history-delete")
    Call<BaseVo2> clearHistoryKeyword(@Body RequestBody body);

    /**
     * 搜索公司
     */
    @POST("/api/shop-search")
    Call<CompanySearchVo> searchCompany(@Body RequestBody body);

    /**
     * 随机搜索公司
     */
    @POST("/api/shop/search/rand")
    Call<CompanySearchVo> searchCompanyRand(@Body RequestBody body);

    /**
     * 搜索商品
     */
    @POST("/api/product-search")
    Call<ProductListVo> searchProduct(@Body RequestBody body);

    /**
     * 商品页列表
     */
    @POST("/api/product-page-list")
    Call<ProductPageVo> getProductPage(@Body RequestBody body);

    /**
     * IM用户创建
     */
    @POST("/api/app-im-create")
    Call<BaseVo2> appImCreate(@Body RequestBody body);

    /**
     * 会话用户信息获取
     */
    @POST("/api/user-datas")
    Call<IMUserListVo> conversationUserData(@Body RequestBody body);

    /**
     * 消息列表获取
     */
    @POST("/api/im-message-list")
    Call<ChatMessageListVo> getMessageList(@Body RequestBody body);

    /**
     * 消息创建
     */
    @POST("/api/im-message-create")
    Call<IDResultVo> createMessage(@Body RequestBody body);

    /**
     * 文件上传
     */
    @POST("/api/file-upload-multi")
    Call<FilesUploadVo2> uploadFile(@Body RequestBody body);

    /**
     * 获取问卷问题
     */
    @POST("/api/questionnaire-question-list")
    Call<QuestionnaireVo> getQuestionnaireData(@Body RequestBody body);

    /**
     * 获取问卷详情
     */
    @POST("/api/questionnaire-detail")
    Call<QuestionnaireDetailVo> getQuestionnaireDetail(@Body RequestBody body);

    /**
     * 提交问卷
     */
    @POST("/api/questionnaire-result-list-create")
    Call<BaseVo2> submitQuestionnaire(@Body RequestBody body);

    /**
     * 版本更新检查
     */
    @POST("/api/app-version-detail")
    Call<AppVersionVo> getAppVersionRemote(@Body RequestBody body);

    /**
     * 会话列表获取
     */
    @POST("/api/im/conversation/list/v2")
    Call<IMUserListVo> getPersonalUserList(@Body RequestBody body);

    /**
     * 群聊入群
     */
    @POST("/api/im-conversation-group-add")
    Call<IDResultVo> joinGroup(@Body RequestBody body);

    /**
     * 获取消息提醒列表
     */
    @POST("/api/comment-my-list")
    Call<LeaveMsgVo> getLeaveMsgReminderList(@Body RequestBody body);

    /**
     * 消息提醒已读设置
     */
    @POST("/api/comment-read")
    Call<BaseVo2> setLeaveMsgReminderRead(@Body RequestBody body);

    /**
     * 获取回复提醒列表
     */
    @POST("/api/comment-reply-my-list")
    Call<ReplyListVo> getReplyList(@Body RequestBody body);

    /**
     * 回复提醒已读设置
     */
    @POST("/api/comment-reply-read")
    Call<BaseVo2> setReplyRead(@Body RequestBody body);

    /**
     * 获取猜你喜欢列表
     */
    @POST("/api/product-guess-like-list")
    Call<MayLikeVo> getMayLikeList(@Body RequestBody body);

    /**
     * 发布采购设置通知/取消通知
     */
    @POST("/api/user-push-state-update")
    Call<BoolVo> setPurchasePushState(@Body RequestBody body);

    /**
     * 设置是否开启推送
     */
    @POST("/api/my-user-update-is-push")
    Call<BoolVo> setPushState(@Body RequestBody body);

    /**
     * 推送注册
     */
    @POST("/api/push-register")
    Call<BaseVo2> sendToken(@Body RequestBody body);

    /**
     * 推送解除
     */
    @POST("/api/push-unregister")
    Call<BaseVo2> unregisterPush(@Body RequestBody body);

    /**
     * 查询消息列表
     */
    @POST("/api/im-message-right-list")
    Call<ChatMessageListVo> getHistoryMessageList(@Body RequestBody body);

    /**
     * 查询消息列表
     */
    @POST("/api/im-message-left-list")
    Call<ChatMessageListVo> getLatestMessageList(@Body RequestBody body);

    /**
     * 注册任务添加
     */
    @POST("/api/register-task")
    Call<BoolVo> registerTask(@Body RequestBody body);

    /*
     * 签到任务
     */
    @POST("/api/sign-task")
    Call<BoolVo> sign(@Body RequestBody body);

    /**
     * 信息分享任务
     */
    @POST("/api/info-share-task")
    Call<BaseVo2> shareTask(@Body RequestBody body);

    /**
     * 广告视频任务
     */
    @POST("/api/advertisement-task")
    Call<BaseVo2> rewardVideoTask(@Body RequestBody body);

    /**
     * 签到记录获取
     */
    @POST("/api/task-sign-record-page-list")
    Call<SignRecordVo> getSignRecord(@Body RequestBody body);

    /**
     * 签到任务检测
     */
    @POST("/api/sign-task-check")
    Call<SignCheckVo> checkSign(@Body RequestBody body);

    /**
     * 判断手机是否被使用
     */
    @POST("/api/user-modify-is-phone")
    Call<IDResultVo> userModify(@Body RequestBody body);

    /**
     * 获取公司实名认证信息
     */
    @POST("/api/real-company-detail")
    Call<RealCompanyDetailVo> getRealCompanyDetail(@Body RequestBody body);

    /**
     * 微信授权信息回传
     */
    @POST("/api/wx-auth")
    Call<IDResultVo> wxAuth(@Body RequestBody body);

    /**
     * 用户注销申请提交
     */
    @POST("/api/my-user-close-apply")
    Call<BaseVo2> accountCancellation(@Body RequestBody body);

    /**
     * 支付宝预支付
     */
    @POST("/api/alipay-prepay")
    Call<AliPayVo> productRecommendAliPay(@Body RequestBody body);

    /**
     * 微信预支付
     */
    @POST("/api/wechat-prepay")
    Call<WXPayVo> productRecommendWxPay(@Body RequestBody body);

    /**
     * Cart writes here, deleteShoppingCart and createShoppingCartOrder, all parse into IDResultVo,
     * so one handler shape covers the whole cart flow; getShoppingCartList reads the cart back as
     * CartVo.
     */
    @POST("/api/mall-shopping-cart-add")
    Call<IDResultVo> addToShoppingCart(@Body RequestBody body);

    /**
     * Every /api/user/profile/.../update call (address, avatar, business, district, introduce,
     * name, picture, tag, video) parses into BaseVo2 with no profile-specific type;
     * getPersonalInfo reads the profile from /api/user/profile/me/detail.
     */
    @POST("/api/user/profile/address/update")
    Call<BaseVo2> addressUpdate(@Body RequestBody body);

    /**
     * Create, delete and update on the clothes-purchase paths all parse into IDResultVo; the same
     * records are read through getAssignmentDetail, getAssignmentList and getMyAssignmentList.
     */
    @POST("/api/clothes-purchase-create")
    Call<IDResultVo> assignmentCreate(@Body RequestBody body);

    /**
     * Shares IDResultVo with assignmentCreate and assignmentUpdate, so callers can reuse one
     * result handler for all three writes.
     */
    @POST("/api/clothes-purchase-delete")
    Call<IDResultVo> assignmentDelete(@Body RequestBody body);

    @POST("/api/clothes-purchase-update")
    Call<IDResultVo> assignmentUpdate(@Body RequestBody body);

    /**
     * Same BaseVo2 result as the other profile update calls; the request body alone decides what
     * is changed.
     */
    @POST("/api/user/profile/avatar/update")
    Call<BaseVo2> avatarUpdate(@Body RequestBody body);

    /**
     * BannerListVo is returned by this method only.
     */
    @POST("/api/banner-get")
    Call<BannerListVo> bannerGet(@Body RequestBody body);

    /**
     * Another of the BaseVo2 profile updates under /api/user/profile.
     */
    @POST("/api/user/profile/business/update")
    Call<BaseVo2> businessUpdate(@Body RequestBody body);

    /**
     * The three /api/trade/amount/calculate calls share AmountCalculateVo, so one handler can show
     * any of their results. Their order-creating counterparts under /api/trade/create are
     * getCompanyAdvertTradeId, getProductAdvertTradeId and getVipTradeId.
     */
    @POST("/api/trade/amount/calculate/company/advert")
    Call<AmountCalculateVo> calculateCompanyAdvertAmount(@Body RequestBody body);

    /**
     * Same AmountCalculateVo as the company-advert and VIP calculations; only the path differs.
     */
    @POST("/api/trade/amount/calculate/product/advert")
    Call<AmountCalculateVo> calculateProductAdvertAmount(@Body RequestBody body);

    /**
     * Pairs with getVipTradeId on /api/trade/create/vip, which parses into IDResultVo instead of
     * an amount.
     */
    @POST("/api/trade/amount/calculate/vip")
    Call<AmountCalculateVo> calculateVipAmount(@Body RequestBody body);

    /**
     * Reads /api/color/device/detail into ColorDeviceAuthVo. The device settings live under
     * /api/color/device/settings and are read by getColorMeterSetting and getColorParams and
     * written by colorMeterSettingUpdate.
     */
    @POST("/api/color/device/detail")
    Call<ColorDeviceAuthVo> checkColorDevice(@Body RequestBody body);

    /**
     * Returns StoreVo, the same type as shopUpgrade, so the shop state before and after an upgrade
     * arrives in one shape.
     */
    @POST("/api/shop/state")
    Call<StoreVo> checkStore(@Body RequestBody body);

    /**
     * /api/collection-create is declared twice. This variant parses the response into BaseVo2, and
     * collectionIdCreate parses the identical request into IDResultVo. The server sees no
     * difference; only the client-side parsing changes.
     */
    @POST("/api/collection-create")
    Call<BaseVo2> collectionCreate(@Body RequestBody body);

    /**
     * Removes what collectionCreate or collectionIdCreate added; parses into BaseVo2.
     */
    @POST("/api/collection-delete")
    Call<BaseVo2> collectionDelete(@Body RequestBody body);

    /**
     * Same endpoint as collectionCreate, but the body is converted into IDResultVo, for callers
     * that read that type from the result.
     */
    @POST("/api/collection-create")
    Call<IDResultVo> collectionIdCreate(@Body RequestBody body);

    /**
     * ContactableVo is shared with getContactable and dynamicContactable, so the three contact
     * checks have one result shape. The matching trade call here is getColorCardTradeId.
     */
    @POST("/api/color/product/contactable")
    Call<ContactableVo> colorCardContactable(@Body RequestBody body);

    /**
     * Writes device settings and parses into BaseVo2; getColorMeterSetting reads them back as
     * ColorMeterSettingVo.
     */
    @POST("/api/color/device/settings/update")
    Call<BaseVo2> colorMeterSettingUpdate(@Body RequestBody body);

    /**
     * Parses into ColorQueryVo, the same type as getColorList, so search results and plain
     * listings can fill the same view.
     */
    @POST("/api/color/query")
    Call<ColorQueryVo> colorSearch(@Body RequestBody body);

    /**
     * Parses into BoolVo. Items come from getCommodityList, and past exchanges from
     * getMyCommodityList, which share CommodityExchangeVo.
     */
    @POST("/api/accumulate-commodity-exchange-create")
    Call<BoolVo> commodityExchangeCreate(@Body RequestBody body);

    /**
     * Parses into BaseVo2; getMyUserInfo reads the user info as UserInfoVo.
     */
    @POST("/api/my-user-improve")
    Call<BaseVo2> completeUserInfo(@Body RequestBody body);

    /**
     * Coupons are read back through getCouponList, getCouponSortList and getCouponBatch, each with
     * its own result type.
     */
    @POST("/api/my/coupon/create")
    Call<BaseVo2> couponCreate(@Body RequestBody body);

    /**
     * /api/report/create parses into IDResultVo. reportCreate posts to /api/app-report-create, a
     * different path with the same result type, so callers must choose the path deliberately.
     */
    @POST("/api/report/create")
    Call<IDResultVo> createReport(@Body RequestBody body);

    /**
     * Creates an order from cart contents. settleShoppingCart prices the cart through
     * /api/mall-order-shopping-calculate-price, and the result is read as AmountVo.
     */
    @POST("/api/mall-order-shopping-create")
    Call<IDResultVo> createShoppingCartOrder(@Body RequestBody body);

    /**
     * Parses into IDResultVo like addToShoppingCart.
     */
    @POST("/api/mall-shopping-cart-del")
    Call<IDResultVo> deleteShoppingCart(@Body RequestBody body);

    /**
     * Pairs with like: like-create and like-delete both parse into BaseVo2.
     */
    @POST("/api/like-delete")
    Call<BaseVo2> dislike(@Body RequestBody body);

    /**
     * A profile field update with BaseVo2 result.
     */
    @POST("/api/user/profile/district/update")
    Call<BaseVo2> districtUpdate(@Body RequestBody body);

    /**
     * Contact check for moments. getDynamicInfoTradeId creates the matching trade on
     * /api/trade/create/moment/contact.
     */
    @POST("/api/moment/contactable")
    Call<ContactableVo> dynamicContactable(@Body RequestBody body);

    /**
     * dynamicCreate and dynamicUpdate parse into IDResultVo, while dynamicDelete parses into
     * BaseVo2. A shared handler across the three must therefore accept both types.
     */
    @POST("/api/moment/create")
    Call<IDResultVo> dynamicCreate(@Body RequestBody body);

    /**
     * Parses into BaseVo2, unlike the IDResultVo of moment create and update.
     */
    @POST("/api/moment/delete")
    Call<BaseVo2> dynamicDelete(@Body RequestBody body);

    /**
     * Same IDResultVo as dynamicCreate.
     */
    @POST("/api/moment/update")
    Call<IDResultVo> dynamicUpdate(@Body RequestBody body);

    /**
     * Parses into BaseVo2; getExpoBoothDetail and getExpoBoothLately read booths as
     * ExpoBoothDetailVo.
     */
    @POST("/api/expo-booth-perfect")
    Call<BaseVo2> expoBoothPerfect(@Body RequestBody body);

    /**
     * UnifiedCreateVo is used only by this call and expoVisitorSign, so both expo sign-ups share
     * one result handler.
     */
    @POST("/api/expo-booth-sign")
    Call<UnifiedCreateVo> expoBoothSign(@Body RequestBody body);

    /**
     * The expo product create, delete and update calls all parse into BaseVo2; products are read
     * through getExpoProductList and getExpoProductDetail.
     */
    @POST("/api/expo-product-create")
    Call<BaseVo2> expoProductCreate(@Body RequestBody body);

    /**
     * BaseVo2 result, like the other expo product writes.
     */
    @POST("/api/expo-product-delete")
    Call<BaseVo2> expoProductDelete(@Body RequestBody body);

    /**
     * BaseVo2 result, like expoProductCreate.
     */
    @POST("/api/expo-product-update")
    Call<BaseVo2> expoProductUpdate(@Body RequestBody body);

    /**
     * Shares UnifiedCreateVo with expoBoothSign; getExpoVisitorLately reads visitor data back as
     * ExpoVisitorVo.
     */
    @POST("/api/expo-visitor-sign")
    Call<UnifiedCreateVo> expoVisitorSign(@Body RequestBody body);

    /**
     * followCreate and followDelete both parse into IDResultVo; getMyFollows lists the results as
     * FollowedUserListVo.
     */
    @POST("/api/follow-create")
    Call<IDResultVo> followCreate(@Body RequestBody body);

    /**
     * Same IDResultVo as followCreate.
     */
    @POST("/api/follow-del")
    Call<IDResultVo> followDelete(@Body RequestBody body);

    /**
     * Garment create and update parse into BaseVo2 but delete parses into IDResultVo. The looking
     * and processing create, delete and update calls follow the same split.
     */
    @POST("/api/clothes-product-create")
    Call<BaseVo2> garmentCreate(@Body RequestBody body);

    /**
     * IDResultVo, unlike garmentCreate and garmentUpdate.
     */
    @POST("/api/clothes-product-delete")
    Call<IDResultVo> garmentDelete(@Body RequestBody body);

    /**
     * BaseVo2, like garmentCreate.
     */
    @POST("/api/clothes-product-update")
    Call<BaseVo2> garmentUpdate(@Body RequestBody body);

    /**
     * AdvertProductListVo is used by this method only.
     */
    @POST("/api/advert/product/list")
    Call<AdvertProductListVo> getAdvertProductList(@Body RequestBody body);

    /**
     * StringVo is shared only with getCategoryName, so both mall lookups return one string-shaped
     * result.
     */
    @POST("/api/mall-get-advise-name")
    Call<StringVo> getAdviseName(@Body RequestBody body);

    /**
     * Works alongside getOssObjectKey on /api/aliyun-oss-object-key-list. Both are object-storage
     * calls for Aliyun OSS with separate result types.
     */
    @POST("/api/aliyun-oss-operation-signature-create")
    Call<AliyunOssSignatureVo> getAliyunOssSignature(@Body RequestBody body);

    /**
     * Article calls live under /api/im: a detail, a group list and an article list, each with its
     * own type.
     */
    @POST("/api/im/article/detail")
    Call<ArticleDetailVo> getArticleDetail(@Body RequestBody body);

    /**
     * ArticleGroupVo belongs only to this call.
     */
    @POST("/api/im/article-group/list")
    Call<ArticleGroupVo> getArticleGroup(@Body RequestBody body);

    /**
     * ArticleListVo belongs only to this call.
     */
    @POST("/api/im/article/list")
    Call<ArticleListVo> getArticleList(@Body RequestBody body);

    /**
     * Read side of the clothes-purchase writes above.
     */
    @POST("/api/clothes-purchase-detail")
    Call<AssignmentDetailVo> getAssignmentDetail(@Body RequestBody body);

    /**
     * Shares AssignmentVo with getMyAssignmentList, so the general list and the user's own list
     * use one item shape.
     */
    @POST("/api/clothes-purchase-list")
    Call<AssignmentVo> getAssignmentList(@Body RequestBody body);

    /**
     * /api/circle/list parses into BusinessCircleVo, a different type from getBusinessHomePage's
     * BusinessVo.
     */
    @POST("/api/circle/list")
    Call<BusinessCircleVo> getBusinessCircleData(@Body RequestBody body);

    /**
     * Separate path and type from getBusinessCircleData.
     */
    @POST("/api/information-circle-page")
    Call<BusinessVo> getBusinessHomePage(@Body RequestBody body);

    /**
     * Same StringVo result as getAdviseName.
     */
    @POST("/api/mall-get-category-name")
    Call<StringVo> getCategoryName(@Body RequestBody body);

    /**
     * CertificateVo is used only here.
     */
    @POST("/api/certificate-list")
    Call<CertificateVo> getCertificateList(@Body RequestBody body);

    /**
     * Conversation list from /api/im-conversation-all-list-2, parsed into ChatRoomListVo.
     * getPersonalUserList uses /api/im/conversation/list/v2 with IMUserListVo instead.
     */
    @POST("/api/im-conversation-all-list-2")
    Call<ChatRoomListVo> getChatRoomList(@Body RequestBody body);

    /**
     * Only caller of ClothesCategoryListVo.
     */
    @POST("/api/clothes-category-list")
    Call<ClothesCategoryListVo> getClothesCategoryList(@Body RequestBody body);

    /**
     * Parses into GarmentVo, the type shared by every garment list: home page, list, recommend and
     * user lists.
     */
    @POST("/api/clothes-product-collection-list")
    Call<GarmentVo> getClothesCollectionList(@Body RequestBody body);

    /**
     * Only caller of ClothesConfigVo.
     */
    @POST("/api/sys-config-of-clothes")
    Call<ClothesConfigVo> getClothesConfig(@Body RequestBody body);

    /**
     * One of the /api/trade/create calls; all of them parse into IDResultVo.
     */
    @POST("/api/trade/create/color/product/contact")
    Call<IDResultVo> getColorCardTradeId(@Body RequestBody body);

    /**
     * Uses the /v2 path for color detail, parsed into ColorDetailVo.
     */
    @POST("/api/color/detail/v2")
    Call<ColorDetailVo> getColorDetail(@Body RequestBody body);

    /**
     * /api/color/product/list is declared twice: here it parses into ColorLibraryVo, and
     * getColorProductList parses the same endpoint into ColorProductListVo. The request is
     * identical either way.
     */
    @POST("/api/color/product/list")
    Call<ColorLibraryVo> getColorLibraries(@Body RequestBody body);

    /**
     * Same ColorQueryVo result as colorSearch.
     */
    @POST("/api/color/list")
    Call<ColorQueryVo> getColorList(@Body RequestBody body);

    /**
     * Read side of colorMeterSettingUpdate.
     */
    @POST("/api/color/device/settings/detail")
    Call<ColorMeterSettingVo> getColorMeterSetting(@Body RequestBody body);

    /**
     * Reads the settings dictionary into ColorParamsVo.
     */
    @POST("/api/color/device/settings/dictionary")
    Call<ColorParamsVo> getColorParams(@Body RequestBody body);

    /**
     * Color product detail is parsed into ColorCardDetailVo.
     */
    @POST("/api/color/product/detail")
    Call<ColorCardDetailVo> getColorProductDetail(@Body RequestBody body);

    /**
     * Same endpoint as getColorLibraries, converted into ColorProductListVo instead.
     */
    @POST("/api/color/product/list")
    Call<ColorProductListVo> getColorProductList(@Body RequestBody body);

    /**
     * The response body is mapped directly onto the nested CommodityExchangeVo.Data type. The list
     * calls getCommodityList and getMyCommodityList map onto the outer CommodityExchangeVo
     * instead.
     */
    @POST("/api/accumulate-commodity-detail")
    Call<CommodityExchangeVo.Data> getCommodityDetail(@Body RequestBody body);

    /**
     * Shares CommodityExchangeVo with getMyCommodityList.
     */
    @POST("/api/accumulate-commodity-list")
    Call<CommodityExchangeVo> getCommodityList(@Body RequestBody body);

    /**
     * Pairs with calculateCompanyAdvertAmount under the same advert kind; parses into IDResultVo.
     */
    @POST("/api/trade/create/company/advert")
    Call<IDResultVo> getCompanyAdvertTradeId(@Body RequestBody body);

    /**
     * Coupon batches are parsed into CouponBatchVo.
     */
    @POST("/api/coupon-batch/list")
    Call<CouponBatchVo> getCouponBatch(@Body RequestBody body);

    /**
     * Plain coupon list; getCouponSortList hits the /sort subpath with its own type.
     */
    @POST("/api/my/coupon/list")
    Call<CouponListVo> getCouponList(@Body RequestBody body);

    /**
     * Sorted variant of getCouponList, read as CouponSortVo.
     */
    @POST("/api/my/coupon/list/sort")
    Call<CouponSortVo> getCouponSortList(@Body RequestBody body);

    /**
     * Detail for a single moment; the management view uses getDynamicManageDetail on
     * /api/moment/detail/manage.
     */
    @POST("/api/moment/detail")
    Call<DynamicDetailVo> getDynamicDetail(@Body RequestBody body);

    /**
     * Pairs with dynamicContactable; parses into IDResultVo like the other trade creations.
     */
    @POST("/api/trade/create/moment/contact")
    Call<IDResultVo> getDynamicInfoTradeId(@Body RequestBody body);

    /**
     * /api/moment/list/wrapper parses into DynamicListVo, while getDynamicList2 reads
     * /api/moment/list as DynamicListVo2. These are two endpoints with different shapes.
     */
    @POST("/api/moment/list/wrapper")
    Call<DynamicListVo> getDynamicList(@Body RequestBody body);

    /**
     * The unwrapped moment list, read as DynamicListVo2.
     */
    @POST("/api/moment/list")
    Call<DynamicListVo2> getDynamicList2(@Body RequestBody body);

    /**
     * Management detail, kept apart from getDynamicDetail by its /manage suffix.
     */
    @POST("/api/moment/detail/manage")
    Call<DynamicManageDetailVo> getDynamicManageDetail(@Body RequestBody body);

    /**
     * Management list with its own DynamicManageVo type.
     */
    @POST("/api/moment/list/manage")
    Call<DynamicManageVo> getDynamicManageList(@Body RequestBody body);

    /**
     * ElementVo is used only here.
     */
    @POST("/api/element/list")
    Call<ElementVo> getElementData(@Body RequestBody body);

    /**
     * Shares ExpoBoothDetailVo with getExpoBoothLately, so one booth view can render either
     * result.
     */
    @POST("/api/expo-booth-detail")
    Call<ExpoBoothDetailVo> getExpoBoothDetail(@Body RequestBody body);

    /**
     * Same type as getExpoBoothDetail.
     */
    @POST("/api/expo-booth-lately")
    Call<ExpoBoothDetailVo> getExpoBoothLately(@Body RequestBody body);

    /**
     * The booth list is parsed into ExpoBoothListVo.
     */
    @POST("/api/expo-booth-list")
    Call<ExpoBoothListVo> getExpoBoothList(@Body RequestBody body);

    /**
     * Expo detail, read as ExpoDetailVo.
     */
    @POST("/api/expo-detail")
    Call<ExpoDetailVo> getExpoDetail(@Body RequestBody body);

    /**
     * Hall detail; halls are listed by getExpoHallList.
     */
    @POST("/api/expo-hall-detail")
    Call<ExpoHallDetailVo> getExpoHallDetail(@Body RequestBody body);

    /**
     * Only caller of ExpoHallListVo.
     */
    @POST("/api/expo-hall-list")
    Call<ExpoHallListVo> getExpoHallList(@Body RequestBody body);

    /**
     * The general expo list; getExpoListAttended uses its own path and type.
     */
    @POST("/api/expo-list")
    Call<ExpoListVo> getExpoList(@Body RequestBody body);

    /**
     * ExpoAttendedListVo is distinct from ExpoListVo.
     */
    @POST("/api/expo-list-attended")
    Call<ExpoAttendedListVo> getExpoListAttended(@Body RequestBody body);

    /**
     * Read side of the expo product writes.
     */
    @POST("/api/expo-product-detail")
    Call<ExpoProductDetailVo> getExpoProductDetail(@Body RequestBody body);

    /**
     * Product list for expos, read as ExpoProductListVo.
     */
    @POST("/api/expo-product-list")
    Call<ExpoProductListVo> getExpoProductList(@Body RequestBody body);

    /**
     * Only caller of ExpoVisitorDutyListVo.
     */
    @POST("/api/expo-visitor-duty-list")
    Call<ExpoVisitorDutyListVo> getExpoVisitorDutyList(@Body RequestBody body);

    /**
     * Visitor data comes back as ExpoVisitorVo.
     */
    @POST("/api/expo-visitor-lately")
    Call<ExpoVisitorVo> getExpoVisitorLately(@Body RequestBody body);

    /**
     * /api/user-state-detail is parsed into ForceReleaseVo.
     */
    @POST("/api/user-state-detail")
    Call<ForceReleaseVo> getForceReleaseState(@Body RequestBody body);

    /**
     * Read side of the garment writes.
     */
    @POST("/api/clothes-product-detail")
    Call<GarmentDetailVo> getGarmentDetail(@Body RequestBody body);

    /**
     * Parses into GarmentVo like the other garment lists.
     */
    @POST("/api/clothes-product-home-page-list")
    Call<GarmentVo> getGarmentHomePageData(@Body RequestBody body);

    /**
     * GarmentVo, shared with getGarmentHomePageData and getGarmentRecommendList.
     */
    @POST("/api/clothes-product-list")
    Call<GarmentVo> getGarmentList(@Body RequestBody body);

    /**
     * Same GarmentVo as the other garment lists.
     */
    @POST("/api/clothes-product-recommend-list")
    Call<GarmentVo> getGarmentRecommendList(@Body RequestBody body);

    /**
     * Group-buy detail is parsed into GroupPurchaseVo. Orders are priced by
     * groupPurchasePriceCalculate, created by groupPurchaseCreate and paid through
     * groupPurchaseOrderPay.
     */
    @POST("/api/mall-group-buy-detail")
    Call<GroupPurchaseVo> getGroupPurchaseDetail(@Body RequestBody body);

    /**
     * Group-buy list, read as GroupPurchaseListVo.
     */
    @POST("/api/mall-group-buy-list")
    Call<GroupPurchaseListVo> getGroupPurchaseList(@Body RequestBody body);

    /**
     * Order-level detail, separate from getGroupPurchaseDetail.
     */
    @POST("/api/mall-group-buy-order-detail")
    Call<GroupPurchaseOrderDetailVo> getGroupPurchaseOrderDetail(@Body RequestBody body);

    /**
     * Order list with its own GroupPurchaseOrderListVo type.
     */
    @POST("/api/mall-group-buy-order-list")
    Call<GroupPurchaseOrderListVo> getGroupPurchaseOrderList(@Body RequestBody body);

    /**
     * The vouch-transaction read calls are detail, list and rules, each with its own type.
     */
    @POST("/api/vouch-transaction-detail")
    Call<GuaranteeDetailVo> getGuaranteeDetail(@Body RequestBody body);

    /**
     * List counterpart to getGuaranteeDetail.
     */
    @POST("/api/vouch-transaction-list")
    Call<GuaranteeListVo> getGuaranteeList(@Body RequestBody body);

    /**
     * Only caller of GuaranteeRulesVo.
     */
    @POST("/api/vouch-transaction-rules")
    Call<GuaranteeRulesVo> getGuaranteeRules(@Body RequestBody body);

    /**
     * ImNoticeVo is used only here.
     */
    @POST("/api/im-notice-detail")
    Call<ImNoticeVo> getImNoticeDetail(@Body RequestBody body);

    /**
     * The company-info calls for categories, configs, detail, hot words, export records and VIP
     * prices each parse into their own Industry* type.
     */
    @POST("/api/company-industry-category-min-list")
    Call<IndustryCategoryVo> getIndustryCategoryList(@Body RequestBody body);

    /**
     * Company-info configuration, read as IndustryConfigVo.
     */
    @POST("/api/company-info-configs")
    Call<IndustryConfigVo> getIndustryConfig(@Body RequestBody body);

    /**
     * Detail for one company-info entry.
     */
    @POST("/api/company-info-detail")
    Call<IndustryDetailVo> getIndustryDetail(@Body RequestBody body);

    /**
     * Hot search words are parsed into IndustryHotSearchVo.
     */
    @POST("/api/company-host-search-word-list")
    Call<IndustryHotSearchVo> getIndustryHotSearchWords(@Body RequestBody body);

    /**
     * Export records; industryExport writes an export and parses into BaseVo2.
     */
    @POST("/api/company-info-excel-record-list")
    Call<IndustryRecordVo> getIndustryRecord(@Body RequestBody body);

    /**
     * VIP prices for company info; payment goes through industryVipPay, which parses into
     * PrepayVo.
     */
    @POST("/api/company-vip-price-list")
    Call<IndustryVipListVo> getIndustryVipList(@Body RequestBody body);

    /**
     * Only caller of InviteCodeVo.
     */
    @POST("/api/my-user-code")
    Call<InviteCodeVo> getInviteCode(@Body RequestBody body);

    /**
     * Reads the last invoice request as InvoiceLastInfoVo; invoiceCreate posts a new one.
     */
    @POST("/api/app-receipt-apply-last-time-detail")
    Call<InvoiceLastInfoVo> getInvoiceLastInfo(@Body RequestBody body);

    /**
     * Looking detail; the list calls share LookingVo.
     */
    @POST("/api/clothes-style-detail")
    Call<LookingDetailVo> getLookingDetail(@Body RequestBody body);

    /**
     * Shares LookingVo with getMyLookingList and getRecommendLookingList.
     */
    @POST("/api/clothes-style-list")
    Call<LookingVo> getLookingList(@Body RequestBody body);

    /**
     * Address list comes back as AddressListVo, while getMallDefaultAddress returns a single
     * AddressVo.
     */
    @POST("/api/mall-address-list")
    Call<AddressListVo> getMallAddresses(@Body RequestBody body);

    /**
     * Only caller of MallCustomerVo.
     */
    @POST("/api/mall-customer-user")
    Call<MallCustomerVo> getMallCustomerService(@Body RequestBody body);

    /**
     * Returns one AddressVo, not the list type used by getMallAddresses.
     */
    @POST("/api/mall-address-get-left")
    Call<AddressVo> getMallDefaultAddress(@Body RequestBody body);

    /**
     * MallGoodsVo is shared by the advise, category and plain goods lists, so one goods list view
     * covers all three.
     */
    @POST("/api/mall-spu-advise-list")
    Call<MallGoodsVo> getMallGoodsAdvertList(@Body RequestBody body);

    /**
     * Same MallGoodsVo as getMallGoodsList.
     */
    @POST("/api/mall-spu-category-list")
    Call<MallGoodsVo> getMallGoodsCategoryList(@Body RequestBody body);

    /**
     * Goods detail, read as MallGoodsDetailVo.
     */
    @POST("/api/mall-spu-detail")
    Call<MallGoodsDetailVo> getMallGoodsDetail(@Body RequestBody body);

    /**
     * Same MallGoodsVo as the advise and category lists.
     */
    @POST("/api/mall-spu-list")
    Call<MallGoodsVo> getMallGoodsList(@Body RequestBody body);

    /**
     * /api/mall-advert-list is parsed into MallHomeVo.
     */
    @POST("/api/mall-advert-list")
    Call<MallHomeVo> getMallHomePage(@Body RequestBody body);

    /**
     * Order counts are parsed into MallOrderCountVo.
     */
    @POST("/api/mall-order-count")
    Call<MallOrderCountVo> getMallOrderCount(@Body RequestBody body);

    /**
     * Shares MallOrderListVo with getMallRefundList, so orders and refunds use one list shape.
     */
    @POST("/api/mall-order-list")
    Call<MallOrderListVo> getMallOrderList(@Body RequestBody body);

    /**
     * Refund detail, read as RefundDetailVo.
     */
    @POST("/api/mall-order-return-detail")
    Call<RefundDetailVo> getMallRefundDetail(@Body RequestBody body);

    /**
     * Same MallOrderListVo as getMallOrderList.
     */
    @POST("/api/mall-order-return-list")
    Call<MallOrderListVo> getMallRefundList(@Body RequestBody body);

    /**
     * Only caller of MeVo.
     */
    @POST("/api/me/page")
    Call<MeVo> getMePageData(@Body RequestBody body);

    /**
     * Message counts are parsed into MessageCountVo.
     */
    @POST("/api/message-read-page-count")
    Call<MessageCountVo> getMessageCount(@Body RequestBody body);

    /**
     * Same AssignmentVo as getAssignmentList.
     */
    @POST("/api/clothes-purchase-list-of-mine")
    Call<AssignmentVo> getMyAssignmentList(@Body RequestBody body);

    /**
     * Same CommodityExchangeVo as getCommodityList.
     */
    @POST("/api/accumulate-commodity-exchange-list")
    Call<CommodityExchangeVo> getMyCommodityList(@Body RequestBody body);

    /**
     * Read side of followCreate and followDelete.
     */
    @POST("/api/follow-list")
    Call<FollowedUserListVo> getMyFollows(@Body RequestBody body);

    /**
     * Same LookingVo as getLookingList.
     */
    @POST("/api/clothes-style-list-of-mine")
    Call<LookingVo> getMyLookingList(@Body RequestBody body);

    /**
     * Points come back as SignPointsVo.
     */
    @POST("/api/my-points-get")
    Call<SignPointsVo> getMyPoints(@Body RequestBody body);

    /**
     * Shares ProcessingVo with getProcessingList.
     */
    @POST("/api/clothes-supply-list-of-mine")
    Call<ProcessingVo> getMyProcessingList(@Body RequestBody body);

    /**
     * Shares ProductVo with getProductDetail.
     */
    @POST("/api/my-product-detail")
    Call<ProductVo> getMyProductDetail(@Body RequestBody body);

    /**
     * getMyProductList and getMyProductList2 hit different paths but both parse into
     * ProductListVo, like most product lists here.
     */
    @POST("/api/my-product-list")
    Call<ProductListVo> getMyProductList(@Body RequestBody body);

    /**
     * Same ProductListVo as getMyProductList, from the -2 path.
     */
    @POST("/api/my-product-list-2")
    Call<ProductListVo> getMyProductList2(@Body RequestBody body);

    /**
     * User info is read as UserInfoVo.
     */
    @POST("/api/my-user-info")
    Call<UserInfoVo> getMyUserInfo(@Body RequestBody body);

    /**
     * Companion to getAliyunOssSignature.
     */
    @POST("/api/aliyun-oss-object-key-list")
    Call<AliyunOssObjectKeyListVo> getOssObjectKey(@Body RequestBody body);

    /**
     * Read side of the /api/user/profile updates.
     */
    @POST("/api/user/profile/me/detail")
    Call<PersonalInfoVo> getPersonalInfo(@Body RequestBody body);

    /**
     * ChatMessageListVo is shared with getMessageList, getHistoryMessageList and
     * getLatestMessageList, so one message view handles all four.
     */
    @POST("/api/im-private-message-list")
    Call<ChatMessageListVo> getPersonalMessageList(@Body RequestBody body);

    /**
     * Processing detail, read as ProcessingDetailVo.
     */
    @POST("/api/clothes-supply-detail")
    Call<ProcessingDetailVo> getProcessingDetail(@Body RequestBody body);

    /**
     * Same ProcessingVo as getMyProcessingList.
     */
    @POST("/api/clothes-supply-list")
    Call<ProcessingVo> getProcessingList(@Body RequestBody body);

    /**
     * Pairs with calculateProductAdvertAmount.
     */
    @POST("/api/trade/create/product/advert")
    Call<IDResultVo> getProductAdvertTradeId(@Body RequestBody body);

    /**
     * A different path from getProductCategoryListV2, but the same ProductCategoryListVo result.
     */
    @POST("/api/product-category-id-list")
    Call<ProductCategoryListVo> getProductCategoryList(@Body RequestBody body);

    /**
     * Collected products parse into ProductListVo.
     */
    @POST("/api/product-collection-list")
    Call<ProductListVo> getProductCollectionList(@Body RequestBody body);

    /**
     * Same ProductVo as getMyProductDetail.
     */
    @POST("/api/product-detail")
    Call<ProductVo> getProductDetail(@Body RequestBody body);

    /**
     * Product edit info, read as ProductLastInfoVo.
     */
    @POST("/api/product-last-info")
    Call<ProductLastInfoVo> getProductEditLastInfo(@Body RequestBody body);

    /**
     * Management list with its own ProductListManageVo type.
     */
    @POST("/api/product/list/manage")
    Call<ProductListManageVo> getProductManageList(@Body RequestBody body);

    /**
     * Read side of the shop product category writes.
     */
    @POST("/api/shop/product/category/list")
    Call<ProductSortListVo> getProductSortList(@Body RequestBody body);

    /**
     * CategoryListVo is shared with getSupplyCategoryList and getRecommendCompanyCategory.
     */
    @POST("/api/publish-purchase-category-list")
    Call<CategoryListVo> getPurchaseCategoryList(@Body RequestBody body);

    /**
     * RealResultVo is shared with realPersonSubmit and realCompanySubmit.
     */
    @POST("/api/real-person-detail")
    Call<RealResultVo> getRealPersonDetail(@Body RequestBody body);

    /**
     * Same CategoryListVo as the purchase and supply category calls.
     */
    @POST("/api/recommend-company-category-list")
    Call<CategoryListVo> getRecommendCompanyCategory(@Body RequestBody body);

    /**
     * Same LookingVo as the other looking lists.
     */
    @POST("/api/clothes-style-recommend-list")
    Call<LookingVo> getRecommendLookingList(@Body RequestBody body);

    /**
     * Report detail; getReportDetailForm uses the /form subpath with its own type.
     */
    @POST("/api/report/detail")
    Call<ReportDetailVo> getReportDetail(@Body RequestBody body);

    /**
     * Only caller of ReportDetailFormVo.
     */
    @POST("/api/report/detail/form")
    Call<ReportDetailFormVo> getReportDetailForm(@Body RequestBody body);

    /**
     * The user-facing report list; the /manage variants read management views.
     */
    @POST("/api/report/list")
    Call<ReportListVo> getReportList(@Body RequestBody body);

    /**
     * Management detail for reports.
     */
    @POST("/api/report/detail/manage")
    Call<ReportManageDetailVo> getReportManageDetail(@Body RequestBody body);

    /**
     * Management list for reports.
     */
    @POST("/api/report/list/manage")
    Call<ReportManageVo> getReportManageList(@Body RequestBody body);

    /**
     * Shares ReportObjectVo with searchReportObject.
     */
    @POST("/api/report/target/list/hot")
    Call<ReportObjectVo> getReportObjectHotList(@Body RequestBody body);

    /**
     * Read side of the cart writes.
     */
    @POST("/api/mall-shopping-cart-list")
    Call<CartVo> getShoppingCartList(@Body RequestBody body);

    /**
     * Only caller of TaskPageVo.
     */
    @POST("/api/my-task-page")
    Call<TaskPageVo> getTaskPage(@Body RequestBody body);

    /**
     * Only caller of TextilesHomeVo.
     */
    @POST("/api/textile-home-page")
    Call<TextilesHomeVo> getTextilesHomePage(@Body RequestBody body);

    /**
     * User config is read as UserConfigVo.
     */
    @POST("/api/user-config-detail")
    Call<UserConfigVo> getUserConfig(@Body RequestBody body);

    /**
     * Same GarmentVo as the other garment lists.
     */
    @POST("/api/clothes-product-user-list")
    Call<GarmentVo> getUserGarmentList(@Body RequestBody body);

    /**
     * Another user's page comes back as OtherUserInfoVo.
     */
    @POST("/api/user-page")
    Call<OtherUserInfoVo> getUserHomePage(@Body RequestBody body);

    /**
     * VIP products are parsed into VipVo; their price comes from calculateVipAmount.
     */
    @POST("/api/vip/product/list")
    Call<VipVo> getVipDataList(@Body RequestBody body);

    /**
     * Only caller of VipRightsVo.
     */
    @POST("/api/vip/right/list")
    Call<VipRightsVo> getVipRightList(@Body RequestBody body);

    /**
     * Only caller of VipStateVo.
     */
    @POST("/api/me/vip/state")
    Call<VipStateVo> getVipState(@Body RequestBody body);

    /**
     * Pairs with calculateVipAmount.
     */
    @POST("/api/trade/create/vip")
    Call<IDResultVo> getVipTradeId(@Body RequestBody body);

    /**
     * Parses into GroupPurchaseCreateVo rather than IDResultVo.
     */
    @POST("/api/mall-group-buy-order-create")
    Call<GroupPurchaseCreateVo> groupPurchaseCreate(@Body RequestBody body);

    /**
     * Deletion of a group-buy order, parsed into BaseVo2.
     */
    @POST("/api/mall-group-buy-order-delete")
    Call<BaseVo2> groupPurchaseOrderDelete(@Body RequestBody body);

    /**
     * Parses into PrepayVo like the other order pay calls.
     */
    @POST("/api/mall-group-buy-order-pay")
    Call<PrepayVo> groupPurchaseOrderPay(@Body RequestBody body);

    /**
     * Only caller of GroupPurchaseConfrimVo.
     */
    @POST("/api/mall-group-buy-price-calculate")
    Call<GroupPurchaseConfrimVo> groupPurchasePriceCalculate(@Body RequestBody body);

    /**
     * Every vouch-transaction write parses into IDResultVo except guaranteePay, which uses
     * PrepayVo.
     */
    @POST("/api/vouch-transaction-intervention-apply")
    Call<IDResultVo> guaranteeApplyIntervention(@Body RequestBody body);

    /**
     * IDResultVo like the other guarantee writes.
     */
    @POST("/api/vouch-transaction-send-good-express-confirm")
    Call<IDResultVo> guaranteeConfirm(@Body RequestBody body);

    /**
     * The guarantee create call, which parses into IDResultVo.
     */
    @POST("/api/vouch-transaction-create")
    Call<IDResultVo> guaranteeCreate(@Body RequestBody body);

    /**
     * Shares IDResultVo with guaranteeDelayConfirm.
     */
    @POST("/api/vouch-transaction-delayed-apply")
    Call<IDResultVo> guaranteeDelayApply(@Body RequestBody body);

    /**
     * IDResultVo, matching guaranteeDelayApply.
     */
    @POST("/api/vouch-transaction-delayed-confirm")
    Call<IDResultVo> guaranteeDelayConfirm(@Body RequestBody body);

    /**
     * Shipping info upload; the return leg uses guaranteeReturnLogisticsInfoUpload.
     */
    @POST("/api/vouch-transaction-send-good-express")
    Call<IDResultVo> guaranteeLogisticsInfoUpload(@Body RequestBody body);

    /**
     * The one vouch-transaction write typed PrepayVo.
     */
    @POST("/api/vouch-transaction-pay")
    Call<PrepayVo> guaranteePay(@Body RequestBody body);

    /**
     * Return apply, paired with guaranteeRefundConfirm.
     */
    @POST("/api/vouch-transaction-return-apply")
    Call<IDResultVo> guaranteeRefundApply(@Body RequestBody body);

    /**
     * IDResultVo, like guaranteeRefundApply.
     */
    @POST("/api/vouch-transaction-return-apply-confirm")
    Call<IDResultVo> guaranteeRefundConfirm(@Body RequestBody body);

    /**
     * Return shipment confirm, parsed into IDResultVo.
     */
    @POST("/api/vouch-transaction-return-good-express-confirm")
    Call<IDResultVo> guaranteeReturnGoodsConfirm(@Body RequestBody body);

    /**
     * Return-leg counterpart to guaranteeLogisticsInfoUpload.
     */
    @POST("/api/vouch-transaction-return-good-express")
    Call<IDResultVo> guaranteeReturnLogisticsInfoUpload(@Body RequestBody body);

    /**
     * Parses into IDResultVo.
     */
    @POST("/api/im-purchase-create")
    Call<IDResultVo> imPurchaseCreate(@Body RequestBody body);

    /**
     * Company-info apply, parsed into IDResultVo.
     */
    @POST("/api/company-info-apply-create")
    Call<IDResultVo> industryApplyCreate(@Body RequestBody body);

    /**
     * Export request, parsed into BaseVo2; records come from getIndustryRecord.
     */
    @POST("/api/company-info-excel-export")
    Call<BaseVo2> industryExport(@Body RequestBody body);

    /**
     * PrepayVo result, like the other pay calls.
     */
    @POST("/api/company-vip-pay")
    Call<PrepayVo> industryVipPay(@Body RequestBody body);

    /**
     * A BaseVo2 profile update.
     */
    @POST("/api/user/profile/introduce/update")
    Call<BaseVo2> introduceUpdate(@Body RequestBody body);

    /**
     * Write side of getInvoiceLastInfo.
     */
    @POST("/api/app-receipt-apply-create")
    Call<BaseVo2> invoiceCreate(@Body RequestBody body);

    /**
     * Counterpart to dislike.
     */
    @POST("/api/like-create")
    Call<BaseVo2> like(@Body RequestBody body);

    /**
     * Same BaseVo2-versus-IDResultVo split as the garment writes.
     */
    @POST("/api/clothes-style-create")
    Call<BaseVo2> lookingCreate(@Body RequestBody body);

    /**
     * IDResultVo, unlike lookingCreate and lookingUpdate.
     */
    @POST("/api/clothes-style-delete ")
    Call<IDResultVo> lookingDelete(@Body RequestBody body);

    /**
     * BaseVo2, like lookingCreate.
     */
    @POST("/api/clothes-style-update")
    Call<BaseVo2> lookingUpdate(@Body RequestBody body);

    /**
     * Mall address writes, including setMallDefaultAddress, all parse into IDResultVo.
     */
    @POST("/api/mall-address-create")
    Call<IDResultVo> mallAddressCreate(@Body RequestBody body);

    /**
     * IDResultVo, like mallAddressCreate.
     */
    @POST("/api/mall-address-del")
    Call<IDResultVo> mallAddressDelete(@Body RequestBody body);

    /**
     * IDResultVo, like the other mall address writes.
     */
    @POST("/api/mall-address-update")
    Call<IDResultVo> mallAddressUpdate(@Body RequestBody body);

    /**
     * Changes an order's address rather than a saved address, yet has the same IDResultVo result.
     */
    @POST("/api/mall-order-address-update")
    Call<IDResultVo> mallOrderAddressUpdate(@Body RequestBody body);

    /**
     * Mall order writes parse into IDResultVo except mallOrderPay, which uses PrepayVo.
     */
    @POST("/api/mall-order-close")
    Call<IDResultVo> mallOrderClose(@Body RequestBody body);

    /**
     * IDResultVo, like mallOrderClose.
     */
    @POST("/api/mall-order-confirm-receipt")
    Call<IDResultVo> mallOrderConfirm(@Body RequestBody body);

    /**
     * The mall order create call; createShoppingCartOrder creates orders from the cart on a
     * separate path.
     */
    @POST("/api/mall-order-create")
    Call<IDResultVo> mallOrderCreate(@Body RequestBody body);

    /**
     * IDResultVo, like the other mall order writes.
     */
    @POST("/api/mall-order-del")
    Call<IDResultVo> mallOrderDelete(@Body RequestBody body);

    /**
     * Order detail is read as MallPayResultVo, not a dedicated detail type.
     */
    @POST("/api/mall-order-detail")
    Call<MallPayResultVo> mallOrderDetail(@Body RequestBody body);

    /**
     * PrepayVo, like the other order pay calls.
     */
    @POST("/api/mall-order-pay")
    Call<PrepayVo> mallOrderPay(@Body RequestBody body);

    /**
     * Refunds are read back through getMallRefundList and getMallRefundDetail.
     */
    @POST("/api/mall-order-return-create")
    Call<IDResultVo> mallRefundCreate(@Body RequestBody body);

    /**
     * The admin IM calls for blacklisting, muting and deleting all parse into IDResultVo.
     */
    @POST("/api/im-message-admin-go-black")
    Call<IDResultVo> managerBlack(@Body RequestBody body);

    /**
     * IDResultVo, like managerBlack.
     */
    @POST("/api/im-message-admin-shut-up")
    Call<IDResultVo> managerLock(@Body RequestBody body);

    /**
     * Admin path /api/im-message-admin-del; withdrawMessage is the non-admin
     * /api/im-message-withdraw.
     */
    @POST("/api/im-message-admin-del")
    Call<IDResultVo> managerWithdrawMessage(@Body RequestBody body);

    /**
     * A BaseVo2 profile update.
     */
    @POST("/api/user/profile/name/update")
    Call<BaseVo2> nameUpdate(@Body RequestBody body);

    /**
     * /api/payment/balance/pay parses into BaseVo2, while packetBalancePay on /api/balance-pay
     * parses into BoolVo. These are separate endpoints.
     */
    @POST("/api/payment/balance/pay")
    Call<BaseVo2> paymentBalancePay(@Body RequestBody body);

    /**
     * Only caller of CheckoutVo.
     */
    @POST("/api/payment/checkout")
    Call<CheckoutVo> paymentCheckout(@Body RequestBody body);

    /**
     * The only call typed PrepayVo2; every other pay call here uses PrepayVo.
     */
    @POST("/api/payment/create")
    Call<PrepayVo2> paymentCreate(@Body RequestBody body);

    /**
     * Payment state is read as PayStateVo.
     */
    @POST("/api/payment/pay-state")
    Call<PayStateVo> paymentState(@Body RequestBody body);

    /**
     * Shares IDResultVo with personalConversationDelete.
     */
    @POST("/api/im-private-conversation-add")
    Call<IDResultVo> personalConversationCreate(@Body RequestBody body);

    /**
     * IDResultVo, like personalConversationCreate.
     */
    @POST("/api/im-private-conversation-del")
    Call<IDResultVo> personalConversationDelete(@Body RequestBody body);

    /**
     * Batch picture update with a BaseVo2 result.
     */
    @POST("/api/user/profile/picture/update/batch")
    Call<BaseVo2> pictureUpdate(@Body RequestBody body);

    /**
     * Same create/delete/update type split as garments and lookings.
     */
    @POST("/api/clothes-supply-create")
    Call<BaseVo2> processingCreate(@Body RequestBody body);

    /**
     * IDResultVo, unlike processingCreate and processingUpdate.
     */
    @POST("/api/clothes-supply-delete")
    Call<IDResultVo> processingDelete(@Body RequestBody body);

    /**
     * BaseVo2, like processingCreate.
     */
    @POST("/api/clothes-supply-update")
    Call<BaseVo2> processingUpdate(@Body RequestBody body);

    /**
     * productCreate and productUpdate share ProductCreateVo, so one handler can read either
     * result.
     */
    @POST("/api/product-create")
    Call<ProductCreateVo> productCreate(@Body RequestBody body);

    /**
     * A single-item delete, separate from productDeleteBatch on /api/product/delete/batch; both
     * parse into BaseVo2.
     */
    @POST("/api/product-delete")
    Call<BaseVo2> productDelete(@Body RequestBody body);

    /**
     * The batch path, with the same BaseVo2 as productDelete.
     */
    @POST("/api/product/delete/batch")
    Call<BaseVo2> productDeleteBatch(@Body RequestBody body);

    /**
     * Shares ProductSortCreateVo with productSortUpdate; productSortDelete parses into BaseVo2.
     */
    @POST("/api/shop/product/category/create")
    Call<ProductSortCreateVo> productSortCreate(@Body RequestBody body);

    /**
     * The batch delete path, parsed into BaseVo2.
     */
    @POST("/api/shop/product/category/delete/batch")
    Call<BaseVo2> productSortDelete(@Body RequestBody body);

    /**
     * Same ProductSortCreateVo as productSortCreate.
     */
    @POST("/api/shop/product/category/update")
    Call<ProductSortCreateVo> productSortUpdate(@Body RequestBody body);

    /**
     * Same ProductCreateVo as productCreate.
     */
    @POST("/api/product-update")
    Call<ProductCreateVo> productUpdate(@Body RequestBody body);

    /**
     * Purchase delete and update both parse into BaseVo2, like purchaseCreate.
     */
    @POST("/api/publish-purchase-delete")
    Call<BaseVo2> purchaseDelete(@Body RequestBody body);

    /**
     * BaseVo2, like purchaseDelete.
     */
    @POST("/api/publish-purchase-update")
    Call<BaseVo2> purchaseUpdate(@Body RequestBody body);

    /**
     * Only caller of IndustryListVo.
     */
    @POST("/api/company-info-list")
    Call<IndustryListVo> queryIndustryList(@Body RequestBody body);

    /**
     * Same RealResultVo as getRealPersonDetail.
     */
    @POST("/api/real-company-submit")
    Call<RealResultVo> realCompanySubmit(@Body RequestBody body);

    /**
     * Shares RealResultVo with realCompanySubmit.
     */
    @POST("/api/real-person-submit")
    Call<RealResultVo> realPersonSubmit(@Body RequestBody body);

    /**
     * A different path from createReport (/api/report/create) with the same IDResultVo result.
     */
    @POST("/api/app-report-create")
    Call<IDResultVo> reportCreate(@Body RequestBody body);

    /**
     * Same ReportObjectVo as getReportObjectHotList.
     */
    @POST("/api/report/target/list")
    Call<ReportObjectVo> searchReportObject(@Body RequestBody body);

    /**
     * The read-flag calls for announcements and notices parse into BaseVo2.
     */
    @POST("/api/announcement-read")
    Call<BaseVo2> setAnnouncementRead(@Body RequestBody body);

    /**
     * IDResultVo, like the other mall address writes.
     */
    @POST("/api/mall-address-update-default")
    Call<IDResultVo> setMallDefaultAddress(@Body RequestBody body);

    /**
     * Parses into BaseVo2, like setAnnouncementRead.
     */
    @POST("/api/notice-read")
    Call<BaseVo2> setNoticeRead(@Body RequestBody body);

    /**
     * A batch category-mapping update, parsed into BaseVo2.
     */
    @POST("/api/shop/product/category/map/update/batch")
    Call<BaseVo2> setProductSort(@Body RequestBody body);

    /**
     * AmountVo is shared only with settleSpuPrice.
     */
    @POST("/api/mall-order-shopping-calculate-price")
    Call<AmountVo> settleShoppingCart(@Body RequestBody body);

    /**
     * Same AmountVo as settleShoppingCart.
     */
    @POST("/api/spu-calculate-price")
    Call<AmountVo> settleSpuPrice(@Body RequestBody body);

    /**
     * Same StoreVo as checkStore.
     */
    @POST("/api/shop/upgrade")
    Call<StoreVo> shopUpgrade(@Body RequestBody body);

    /**
     * Supply delete and update both parse into BaseVo2.
     */
    @POST("/api/publish-supply-delete")
    Call<BaseVo2> supplyDelete(@Body RequestBody body);

    /**
     * BaseVo2, like supplyDelete.
     */
    @POST("/api/publish-supply-update")
    Call<BaseVo2> supplyUpdate(@Body RequestBody body);

    /**
     * Batch tag update with a BaseVo2 result.
     */
    @POST("/api/user/profile/tag/update/batch")
    Call<BaseVo2> tagUpdate(@Body RequestBody body);

    /**
     * IDResultVo, like the report create calls.
     */
    @POST("/api/report/update")
    Call<IDResultVo> updateReport(@Body RequestBody body);

    /**
     * Only caller of UserAuthVo.
     */
    @POST("/api/my-user-auth-check")
    Call<UserAuthVo> userAuthCheck(@Body RequestBody body);

    /**
     * The verify call parses into PointVerifyVo, while its companion userChatPointPay parses into
     * BaseVo2.
     */
    @POST("/api/user-chat-verify-point")
    Call<PointVerifyVo> userChatPointCheck(@Body RequestBody body);

    /**
     * The pay counterpart to userChatPointCheck.
     */
    @POST("/api/user-chat-pay-point")
    Call<BaseVo2> userChatPointPay(@Body RequestBody body);

    /**
     * A general user update, separate from the /api/user/profile field calls.
     */
    @POST("/api/my-user-update")
    Call<BaseVo2> userInfoUpdate(@Body RequestBody body);

    /**
     * Only caller of PhoneCheckVo.
     */
    @POST("/api/user/phone/check")
    Call<PhoneCheckVo> userPhoneCheck(@Body RequestBody body);

    /**
     * Video profile update with a BaseVo2 result.
     */
    @POST("/api/user/profile/video/update")
    Call<BaseVo2> videoUpdate(@Body RequestBody body);

    /**
     * The non-admin withdraw; managerWithdrawMessage is the admin one.
     */
    @POST("/api/im-message-withdraw")
    Call<IDResultVo> withdrawMessage(@Body RequestBody body);
}
