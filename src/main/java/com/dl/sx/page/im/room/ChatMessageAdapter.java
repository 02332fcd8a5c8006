/*
 * Shows a chat conversation in a RecyclerView, one row per ChatMessageListVo.Data held by the base
 * adapter. getItemViewType sorts each message into one of ten layouts by its withdraw state, its
 * message type and whether its sender equals userId. onCreateItemViewHolder inflates that layout,
 * and onBindItemViewHolder hands the holder to a matching handle...Data method. Those methods fill
 * the views, open detail screens on tap, send avatar and message long presses to
 * OnLongClickListener, and report vertical drags to OnRecyclerTouchListener. setUserId and
 * setOnRecyclerTouchListener must be called before rows are bound and touched, because every bound
 * row's touch handler calls that listener directly.
 */
package com.dl.sx.page.im.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.R;
import com.dl.sx.page.clothes.assignment.AssignmentDetailActivity;
import com.dl.sx.page.clothes.processing.ProcessingDetailActivity;
import com.dl.sx.page.dynamic.DynamicDetailActivity;
import com.dl.sx.page.guarantee.GuaranteeReceiverStatusActivity;
import com.dl.sx.page.guarantee.GuaranteeSenderStatusActivity;
import com.dl.sx.page.mall.GoodsDetailActivity;
import com.dl.sx.page.mall.group.GroupPurchaseActivity;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.purchase.PurchaseDetailActivity;
import com.dl.sx.page.supply.SupplyDetailActivity;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.ManagerUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The base SmartRecyclerAdapter owns the message list, reached through getItems(); this class adds
 * view typing, binding, paging inserts and at-mention rendering on top of it.
 */
public class ChatMessageAdapter extends SmartRecyclerAdapter<ChatMessageListVo.Data> {
    /**
     * Used to inflate every row layout, to load images through SxGlide and to build and start each
     * detail Intent, so it must be able to start activities.
     */
    private Context mContext;
    /**
     * Formats only the start and end dates of guarantee cards; it is static, so every adapter
     * instance shares one formatter.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * The ten view-type constants are the values getItemViewType returns and
     * onCreateItemViewHolder switches on, so each must stay distinct. LEFT means another user's
     * message and RIGHT means the current user's own.
     */
    private static final int TXT_TYPE_LEFT = 0;//文本（别人）
    private static final int TXT_TYPE_RIGHT = 1;//文本（自己）
    private static final int IMG_TYPE_LEFT = 2;//图片（别人）
    private static final int IMG_TYPE_RIGHT = 3;//图片（自己）
    private static final int WITHDRAW = 4;//撤回
    private static final int CUSTOM_TYPE_LEFT = 5;//商品（别人）
    private static final int CUSTOM_TYPE_RIGHT = 6;//商品（自己）
    private static final int TIP_TYPE_RULE = 7;//规则提示
    private static final int GUARANTEE_TYPE_LEFT = 8;//担保交易（别人）
    private static final int GUARANTEE_TYPE_RIGHT = 9;//担保交易（自己）
    /**
     * When true, left-side rows hide the sender name and its spacer. It also changes the
     * long-press mode passed for other users' text messages, and it is read at bind time only.
     */
    private boolean isPrivate = false;
    /**
     * Compared with each message's sender id to choose the right or left layout and the withdraw
     * wording. It stays 0 until setUserId is called.
     */
    private long userId;
    /**
     * Scratch map from the offset of each '@' to the mention name, filled while one message is
     * converted and cleared once its spans are applied. TreeMap keeps the offsets in ascending
     * order.
     */
    private TreeMap<Integer, String> spMap = new TreeMap<>();
    /**
     * Receives avatar and message long presses. Some bind paths check it for null and others call
     * it directly.
     */
    private OnLongClickListener onLongClickListener;
    /**
     * Told when a drag or touch starts on a row, for example so the host can react while the list
     * scrolls; every row's touch handler calls it.
     */
    private OnRecyclerTouchListener onRecyclerTouchListener;

    /**
     * Only stores the context. userId, the privacy flag and both listeners are supplied later
     * through their setters.
     */
    public ChatMessageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old name visibility until
     * they are bound again.
     */
    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }


    /**
     * Checks are made in priority order: a withdrawn state wins over any type, then type decides
     * the family, then the sender picks the side. For example, state 0, type 10 and a sender equal
     * to userId give CUSTOM_TYPE_RIGHT. State 0 with type 12 falls through to text, and state -1
     * with type 1 is shown as WITHDRAW and not as an image.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessageListVo.Data data = getItems().get(position);
        // State 1 and state -1 are both drawn as a withdrawn notice; handleWithDrawData tells the
        // two apart later.
        if (data.getState() == 1 || data.getState() == -1) {
            //撤回
            return WITHDRAW;
        } else {
            // Type 1 is an image. Type 7 ignores the sender entirely, and types 2–6 and 9–11 all
            // share the custom card layouts.
            if (data.getType() == 1) {
                //图片消息
                if (data.getUserId() == userId) {
                    return IMG_TYPE_RIGHT;
                } else {
                    return IMG_TYPE_LEFT;
                }
            } else if (data.getType() == 2 || data.getType() == 3 || data.getType() == 4 || data.getType() == 5 || data.getType() == 6 || data.getType() == 9 ||
                    data.getType() == 10 || data.getType() == 11) {
                //商品信息
                if (data.getUserId() == userId) {
                    return CUSTOM_TYPE_RIGHT;
                } else {
                    return CUSTOM_TYPE_LEFT;
                }
            } else if (data.getType() == 7) {
                return TIP_TYPE_RULE;
            } else if (data.getType() == 8) {
                //担保交易信息
                if (data.getUserId() == userId) {
                    return GUARANTEE_TYPE_RIGHT;
                } else {
                    return GUARANTEE_TYPE_LEFT;
                }
            }
            //文本消息
            if (data.getUserId() == userId) {
                return TXT_TYPE_RIGHT;
            } else {
                return TXT_TYPE_LEFT;
            }
        }
    }

    /**
     * Each view type gets its own layout and holder class. TXT_TYPE_LEFT shares the default
     * branch, so an unknown view type also becomes a left text row.
     */
    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WITHDRAW:
                return new WithDrawHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_withdraw, parent, false));
            case TXT_TYPE_RIGHT:
                return new TxtRightHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_txt_right, parent, false));
            case IMG_TYPE_LEFT:
                return new ImgLeftHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_img_left, parent, false));
            case IMG_TYPE_RIGHT:
                return new ImgRightHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_img_right, parent, false));
            case CUSTOM_TYPE_LEFT:
                return new CustomLeftHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_custom_left, parent, false));
            case CUSTOM_TYPE_RIGHT:
                return new CustomRightHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_custom_right, parent, false));
            case TIP_TYPE_RULE:
                return new TipRuleHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_rule, parent, false));
            case GUARANTEE_TYPE_LEFT:
                return new GuaranteeLeftHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_guarantee_left, parent, false));
            case GUARANTEE_TYPE_RIGHT:
                return new GuaranteeRightHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_guarantee_right, parent, false));
            case TXT_TYPE_LEFT:
            default:
                return new TxtLeftHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_txt_left, parent, false));
        }
    }

    /**
     * The instanceof chain works only because the ten holder classes are distinct and none extends
     * another. A new holder class needs its own branch here, or its rows are bound with nothing
     * but the touch listener below.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ChatMessageListVo.Data item, int position) {
        if (holder instanceof WithDrawHolder) {
            handleWithDrawData((WithDrawHolder) holder, item, position);
        } else if (holder instanceof TxtLeftHolder) {
            handleTxtLeftData((TxtLeftHolder) holder, item, position);
        } else if (holder instanceof TxtRightHolder) {
            handleTxtRightData((TxtRightHolder) holder, item, position);
        } else if (holder instanceof ImgLeftHolder) {
            handleImgLeftData((ImgLeftHolder) holder, item, position);
        } else if (holder instanceof ImgRightHolder) {
            handleImgRightData((ImgRightHolder) holder, item, position);
        } else if (holder instanceof CustomLeftHolder) {
            handleCustomLeftData((CustomLeftHolder) holder, item, position);
        } else if (holder instanceof CustomRightHolder) {
            handleCustomRightData((CustomRightHolder) holder, item, position);
        } else if (holder instanceof TipRuleHolder) {
            handleTipRuleData((TipRuleHolder) holder, item, position);
        } else if (holder instanceof GuaranteeLeftHolder) {
            handleGuaranteeLeftData((GuaranteeLeftHolder) holder, item, position);
        } else if (holder instanceof GuaranteeRightHolder) {
            handleGuaranteeRightData((GuaranteeRightHolder) holder, item, position);
        }
        // Replaced on every bind, so a recycled row always reports to the current listener.
        // Returning false leaves the touch unconsumed, so child clicks and long presses still
        // fire.
        holder.itemView.setOnTouchListener((v, event) -> {
            onRecyclerTouchListener.onTouched();
            return false;
        });
    }

    /**
     * Binds the current user's own guarantee card. Tapping it opens the sender-side status screen
     * with the guarantee id, and its long press does nothing.
     */
    private void handleGuaranteeRightData(GuaranteeRightHolder holder, ChatMessageListVo.Data item, int position) {
        SxGlide.load(mContext, holder.ivAvatar, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar);

        // A showDate of 0 hides the date header; any other value shows the formatted creation
        // time.
        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String alias = item.getAlias();
        ChatMessageListVo.Data.DataJsonBean data = item.getDataJson();
        // When dataJson is null, the card fields and its click listener are left as they were;
        // only the touch, avatar and long-press listeners below are set.
        if (data != null) {
            // Copied into a local before the lambda, so the click opens the guarantee this bind
            // saw.
            long guaranteeId = data.getId();
            SxGlide.load(mContext, holder.ivCover, data.getPictureUrl(), R.color.grey_err, R.color.grey_err);
            String productName = data.getName();
            holder.tvProductName.setText(LibStr.isEmpty(productName) ? "" : productName);
            holder.tvQuantity.setText(String.format("数量：%s", data.getQuantity()));
            // The amount passes through MoneyUtil.format before the currency suffix is added;
            // quantity goes through %s, so any value type prints through its string form.
            holder.tvGuaranteeAmount.setText(String.format("担保金额：%s元", MoneyUtil.format(data.getAmount())));
            // The start and end of the guarantee period are shown as dates only, with no time of
            // day.
            holder.tvStartTime.setText(SDF.format(data.getVouchStartTime()));
            holder.tvEndTime.setText(SDF.format(data.getVouchEndTime()));
            holder.clContent.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GuaranteeSenderStatusActivity.class);
                intent.putExtra("guaranteeId", guaranteeId);
                mContext.startActivity(intent);
            });
        }
        // Each anonymous listener keeps its own y from the last ACTION_DOWN. A move more than 5 px
        // vertically away from it counts as a drag: a press at y=100 moving to y=106 reports,
        // while one moving to y=104 does not. Returning false keeps the card's click and long
        // press working.
        holder.clContent.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        // Uses the same 5 px drag test on the avatar and also logs the down position and the
        // distance moved.
        holder.ivAvatar.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                    Log.e("MMM", "y:" + y);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.e("MMM", "Math.abs(y - event.getY()" + Math.abs(y - event.getY()));
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        // The listener's boolean result is returned as is, so the listener itself decides whether
        // the long press is consumed.
        holder.ivAvatar.setOnLongClickListener(v -> onLongClickListener.onAvatarLongClicked(v, item.getUserId(), alias));
        // A tap on any avatar passes that message's sender id to CheckStoreUtil.skip.
        holder.ivAvatar.setOnClickListener(v -> CheckStoreUtil.skip(mContext, item.getUserId()));
        // Consuming the long press with no action means the current user's own guarantee card has
        // no message menu.
        holder.clContent.setOnLongClickListener(v -> true);
    }

    /**
     * Binds another user's guarantee card. Tapping it opens the receiver-side status screen, and
     * only managers get a message long press.
     */
    private void handleGuaranteeLeftData(GuaranteeLeftHolder holder, ChatMessageListVo.Data item, int position) {
        SxGlide.load(mContext, holder.ivAvatar, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar);

        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String alias = item.getAlias();
        holder.tvName.setText(LibStr.isEmpty(alias) ? "" : alias);
        // Private chats hide the sender name and the spacer above the bubble; group chats show
        // both.
        holder.space.setVisibility(isPrivate ? View.GONE : View.VISIBLE);
        holder.tvName.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

        ChatMessageListVo.Data.DataJsonBean data = item.getDataJson();
        if (data != null) {
            long guaranteeId = data.getId();
            SxGlide.load(mContext, holder.ivCover, data.getPictureUrl(), R.color.grey_err, R.color.grey_err);
            String productName = data.getName();
            holder.tvProductName.setText(LibStr.isEmpty(productName) ? "" : productName);
            holder.tvQuantity.setText(String.format("数量：%s", data.getQuantity()));
            holder.tvGuaranteeAmount.setText(String.format("担保金额：%s元", MoneyUtil.format(data.getAmount())));
            holder.tvStartTime.setText(SDF.format(data.getVouchStartTime()));
            holder.tvEndTime.setText(SDF.format(data.getVouchEndTime()));
            holder.clContent.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GuaranteeReceiverStatusActivity.class);
                intent.putExtra("guaranteeId", guaranteeId);
                mContext.startActivity(intent);
            });
        }
        holder.clContent.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        holder.ivAvatar.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                    Log.e("MMM", "y:" + y);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.e("MMM", "Math.abs(y - event.getY()" + Math.abs(y - event.getY()));
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        holder.ivAvatar.setOnLongClickListener(v -> onLongClickListener.onAvatarLongClicked(v, item.getUserId(), alias));
        holder.ivAvatar.setOnClickListener(v -> CheckStoreUtil.skip(mContext, item.getUserId()));
        // Outside manager mode no long-click listener is set here, so a recycled holder keeps
        // whatever listener it had before.
        if (ManagerUtil.isManager()) {
            // Mode 0 marks a manager acting on someone else's message.
            holder.clContent.setOnLongClickListener(v -> {
                onLongClickListener.onMsgLongClicked(v, item, 0);
                return true;
            });
        }
    }

    /**
     * Rule tips have no avatar and no listeners of their own; only the date header and the tip
     * text are set.
     */
    private void handleTipRuleData(TipRuleHolder holder, ChatMessageListVo.Data item, int position) {
        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String content = item.getContent();
        holder.tvContent.setText(LibStr.isEmpty(content) ? "" : content);
    }

    /**
     * Binds the current user's own shared-item card. The message type picks the detail screen, the
     * Intent extra key, the category label and whether the address line shows.
     */
    private void handleCustomRightData(CustomRightHolder holder, ChatMessageListVo.Data item, int position) {
        SxGlide.load(mContext, holder.ivAvatar, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar);
        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String alias = item.getAlias();
        ChatMessageListVo.Data.DataJsonBean data = item.getDataJson();
        if (data != null) {
            // Stays null unless one of the known types matches. In that case no click listener is
            // set and the card is not tappable from this bind.
            Intent intent = null;
            // This label is kept for types 9 and 10, whose branches never overwrite it.
            String type = "商城";
            if (item.getType() == 2) {
                // 供应
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, SupplyDetailActivity.class);
                intent.putExtra("supplyId", data.getId());
                type = "纺织供应";
            } else if (item.getType() == 3) {
                // 求购
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, PurchaseDetailActivity.class);
                intent.putExtra("purchaseId", data.getId());
                type = "纺织求购";
            } else if (item.getType() == 4) {
                // 外发
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, AssignmentDetailActivity.class);
                intent.putExtra("assignmentId", data.getId());
                type = "服装外发";
            } else if (item.getType() == 5) {
                // 接单
                holder.tvAddress.setVisibility(View.GONE);
                intent = new Intent(mContext, ProcessingDetailActivity.class);
                intent.putExtra("processingId", data.getId());
                type = "服装接单";
            } else if (item.getType() == 6) {
                // 产品
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("productId", data.getId());
                type = "产品信息";
            } else if (item.getType() == 9) {
                // 普通商品
                holder.tvAddress.setVisibility(View.GONE);
                intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", data.getId());
            } else if (item.getType() == 10) {
                // 拼团商品
                holder.tvAddress.setVisibility(View.GONE);
                intent = new Intent(mContext, GroupPurchaseActivity.class);
                intent.putExtra("groupPurchaseId", data.getId());
            } else if (item.getType() == 11) {
                // 动态
                if (data.getType() == 1) {
                    type = "动态求购";
                } else if (data.getType() == 2) {
                    type = "动态供应";
                } else if (data.getType() == 3) {
                    type = "动态库存";
                } else {
                    type = "动态其他";
                }
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, DynamicDetailActivity.class);
                intent.putExtra("dynamicId", data.getId());
            } else {
                // getItemViewType routes only types 2–6 and 9–11 here, so this branch matters only
                // if that mapping changes. A null label then shows as empty text.
                type = null;
            }
            holder.tvType.setText(LibStr.isEmpty(type) ? "" : type);
            String address = data.getAddress();
            holder.tvAddress.setText(LibStr.isEmpty(address) ? "" : address);
            SxGlide.load(mContext, holder.ivCover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
            String content = data.getContent();
            holder.tvContent.setText(LibStr.isEmpty(content) ? "" : content);
            // A lambda may capture only an effectively final local, and intent is reassigned
            // above, so a final copy is taken.
            Intent finalIntent = intent;
            if (intent != null) {
                holder.clContent.setOnClickListener(v -> mContext.startActivity(finalIntent));
            }
        }
        // Uses the same 5 px vertical drag test on the card as the other handlers.
        holder.clContent.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        holder.ivAvatar.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                    Log.e("MMM", "y:" + y);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.e("MMM", "Math.abs(y - event.getY()" + Math.abs(y - event.getY()));
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        holder.ivAvatar.setOnLongClickListener(v -> onLongClickListener.onAvatarLongClicked(v, item.getUserId(), alias));
        holder.ivAvatar.setOnClickListener(v -> CheckStoreUtil.skip(mContext, item.getUserId()));
        // The current user's own messages report mode 1 and pass the avatar, not the pressed card,
        // as the anchor view.
        holder.clContent.setOnLongClickListener(v -> {
            onLongClickListener.onMsgLongClicked(holder.ivAvatar, item, 1);
            return true;
        });
    }

    /**
     * Binds another user's shared-item card. The branching matches handleCustomRightData, plus the
     * name row, and the message long press is added only for managers.
     */
    private void handleCustomLeftData(CustomLeftHolder holder, ChatMessageListVo.Data item, int position) {
        SxGlide.load(mContext, holder.ivAvatar, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar);
        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String alias = item.getAlias();
        holder.tvName.setText(LibStr.isEmpty(alias) ? "" : alias);
        // The name row is hidden in private chats, matching the other left-side handlers.
        holder.space.setVisibility(isPrivate ? View.GONE : View.VISIBLE);
        holder.tvName.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

        ChatMessageListVo.Data.DataJsonBean data = item.getDataJson();
        if (data != null) {
            Intent intent = null;
            String type = "商城";
            if (item.getType() == 2) {
                // 供应
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, SupplyDetailActivity.class);
                intent.putExtra("supplyId", data.getId());
                type = "纺织供应";
            } else if (item.getType() == 3) {
                // 求购
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, PurchaseDetailActivity.class);
                intent.putExtra("purchaseId", data.getId());
                type = "纺织求购";
            } else if (item.getType() == 4) {
                // 外发
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, AssignmentDetailActivity.class);
                intent.putExtra("assignmentId", data.getId());
                type = "服装外发";
            } else if (item.getType() == 5) {
                // 接单
                holder.tvAddress.setVisibility(View.GONE);
                intent = new Intent(mContext, ProcessingDetailActivity.class);
                intent.putExtra("processingId", data.getId());
                type = "服装接单";
            } else if (item.getType() == 6) {
                // 产品
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("productId", data.getId());
                type = "产品信息";
            } else if (item.getType() == 9) {
                // 普通商品
                holder.tvAddress.setVisibility(View.GONE);
                intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", data.getId());
            } else if (item.getType() == 10) {
                // 拼团商品
                holder.tvAddress.setVisibility(View.GONE);
                intent = new Intent(mContext, GroupPurchaseActivity.class);
                intent.putExtra("groupPurchaseId", data.getId());
            } else if (item.getType() == 11) {
                // 动态
                if (data.getType() == 1) {
                    type = "动态求购";
                } else if (data.getType() == 2) {
                    type = "动态供应";
                } else if (data.getType() == 3) {
                    type = "动态库存";
                } else {
                    type = "动态其他";
                }
                holder.tvAddress.setVisibility(View.VISIBLE);
                intent = new Intent(mContext, DynamicDetailActivity.class);
                intent.putExtra("dynamicId", data.getId());
            } else {
                type = null;
            }
            holder.tvType.setText(LibStr.isEmpty(type) ? "" : type);
            String address = data.getAddress();
            holder.tvAddress.setText(LibStr.isEmpty(address) ? "" : address);
            SxGlide.load(mContext, holder.ivCover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
            String content = data.getContent();
            holder.tvContent.setText(LibStr.isEmpty(content) ? "" : content);
            Intent finalIntent = intent;
            if (intent != null) {
                holder.clContent.setOnClickListener(v -> mContext.startActivity(finalIntent));
            }
        }
        holder.clContent.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        holder.ivAvatar.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                    Log.e("MMM", "y:" + y);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.e("MMM", "Math.abs(y - event.getY()" + Math.abs(y - event.getY()));
                    Math.abs(y - event.getY());
                }
                return false;
            }
        });
        holder.ivAvatar.setOnLongClickListener(v -> onLongClickListener.onAvatarLongClicked(v, item.getUserId(), alias));
        holder.ivAvatar.setOnClickListener(v -> CheckStoreUtil.skip(mContext, item.getUserId()));
        // Only managers can long-press another user's card, and they get mode 0.
        if (ManagerUtil.isManager()) {
            holder.clContent.setOnLongClickListener(v -> {
                onLongClickListener.onMsgLongClicked(v, item, 0);
                return true;
            });
        }
    }

    /**
     * Binds the current user's own image message. The image URL is read from dataJson, and a tap
     * opens the picture browser positioned at this image.
     */
    private void handleImgRightData(ImgRightHolder holder, ChatMessageListVo.Data item, int position) {
        SxGlide.load(mContext, holder.ivAvatar, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar);
        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String alias = item.getAlias();
        // Image messages are expected to carry dataJson with a URL; the grey colour is the
        // placeholder and error image.
        SxGlide.load(mContext, holder.ivImg, item.getDataJson().getUrl(), R.color.grey_err, R.color.grey_err);
        // skipToPictureBrowser gathers every shown image in the chat, not only this one.
        holder.ivImg.setOnClickListener(v -> skipToPictureBrowser(item));
        holder.ivAvatar.setOnLongClickListener(v -> onLongClickListener.onAvatarLongClicked(v, item.getUserId(), alias));
        holder.ivAvatar.setOnClickListener(v -> CheckStoreUtil.skip(mContext, item.getUserId()));
        // Drags that start on the image or on the avatar both notify the touch listener.
        holder.ivImg.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        holder.ivAvatar.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        // A long press on the current user's own image reports mode 1 and anchors on the avatar,
        // like own text and card messages.
        holder.ivImg.setOnLongClickListener(v -> {
            onLongClickListener.onMsgLongClicked(holder.ivAvatar, item, 1);
            return true;
        });

    }

    /**
     * Binds another user's image message: the name row follows isPrivate and the message long
     * press is added only for managers.
     */
    private void handleImgLeftData(ImgLeftHolder holder, ChatMessageListVo.Data item, int position) {
        SxGlide.load(mContext, holder.ivAvatar, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar);
        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String alias = item.getAlias();
        holder.tvName.setText(LibStr.isEmpty(alias) ? "" : alias);
        holder.space.setVisibility(isPrivate ? View.GONE : View.VISIBLE);
        holder.tvName.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

        SxGlide.load(mContext, holder.ivImg, item.getDataJson().getUrl(), R.color.grey_err, R.color.grey_err);
        holder.ivImg.setOnClickListener(v -> skipToPictureBrowser(item));
        holder.ivImg.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        holder.ivAvatar.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Math.abs(y - event.getY());
                }
                return false;
            }
        });
        holder.ivAvatar.setOnLongClickListener(v -> onLongClickListener.onAvatarLongClicked(v, item.getUserId(), alias));
        holder.ivAvatar.setOnClickListener(v -> CheckStoreUtil.skip(mContext, item.getUserId()));
        // Mode 0 is passed with the image itself as the anchor view.
        if (ManagerUtil.isManager()) {
            holder.ivImg.setOnLongClickListener(v -> {
                onLongClickListener.onMsgLongClicked(v, item, 0);
                return true;
            });
        }
    }

    /**
     * Binds the current user's own text. Content holding a [code:...] token is rewritten with
     * highlighted @ mentions; otherwise it is shown as is, with null shown as empty text.
     */
    private void handleTxtRightData(TxtRightHolder holder, ChatMessageListVo.Data item, int position) {
        SxGlide.load(mContext, holder.ivAvatar, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar);

        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String alias = item.getAlias();
        String str = item.getContent();
        // matchCode runs the same regex that convertToAtString needs to find at least one token,
        // so the converter is entered only when it will set the text.
        if (matchCode(str)) {
            convertToAtString(str, holder.tvContent);
        } else {
            holder.tvContent.setText(LibStr.isEmpty(str) ? "" : str);
        }
        holder.tvContent.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        holder.ivAvatar.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        // Returning true consumes the long press even when no listener is set.
        holder.ivAvatar.setOnLongClickListener(v -> {
            if (onLongClickListener != null) {
                onLongClickListener.onAvatarLongClicked(v, item.getUserId(), alias);
            }
            return true;
        });
        holder.ivAvatar.setOnClickListener(v -> CheckStoreUtil.skip(mContext, item.getUserId()));
        // The current user's own text reports mode 1 with the avatar as the anchor.
        holder.tvContent.setOnLongClickListener(v -> {
            if (onLongClickListener != null) {
                onLongClickListener.onMsgLongClicked(holder.ivAvatar, item, 1);
            }
            return true;
        });
    }

    /**
     * Binds another user's text. Mention handling is the same as for own text, and the long press
     * is available to everyone, with a mode that depends on manager status and chat privacy.
     */
    private void handleTxtLeftData(TxtLeftHolder holder, ChatMessageListVo.Data item, int position) {
        SxGlide.load(mContext, holder.ivAvatar, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar);

        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String alias = item.getAlias();
        holder.tvName.setText(LibStr.isEmpty(alias) ? "" : alias);
        holder.space.setVisibility(isPrivate ? View.GONE : View.VISIBLE);
        holder.tvName.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

        String str = item.getContent();
        if (matchCode(str)) {
            convertToAtString(str, holder.tvContent);
        } else {
            holder.tvContent.setText(LibStr.isEmpty(str) ? "" : str);
        }
        holder.tvContent.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(y - event.getY()) > 5) {
                        onRecyclerTouchListener.onTouched();
                    }
                }
                return false;
            }
        });
        holder.ivAvatar.setOnTouchListener(new View.OnTouchListener() {
            double y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                    Log.e("MMM", "y:" + y);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.e("MMM", "Math.abs(y - event.getY()" + Math.abs(y - event.getY()));
                    Math.abs(y - event.getY());
                }
                return false;
            }
        });
        holder.ivAvatar.setOnLongClickListener(v -> {
            if (onLongClickListener != null) {
                onLongClickListener.onAvatarLongClicked(v, item.getUserId(), alias);
            }
            return true;
        });
        holder.ivAvatar.setOnClickListener(v -> CheckStoreUtil.skip(mContext, item.getUserId()));
        holder.tvContent.setOnLongClickListener(v -> {
            if (onLongClickListener != null) {
                // Mode 0 only for a manager in a group chat; otherwise mode 2. A manager in a
                // private chat and a non-manager in a group chat both get 2.
                onLongClickListener.onMsgLongClicked(v, item, ManagerUtil.isManager() && !isPrivate ? 0 : 2);
            }
            return true;
        });
    }

    /**
     * State -1 always gives the administrator wording. Any other withdrawn state gives "you" when
     * the sender is userId, and the sender's alias otherwise, so a null alias prints as "null"
     * before the fixed suffix.
     */
    private void handleWithDrawData(WithDrawHolder holder, ChatMessageListVo.Data item, int position) {
        holder.tvDate.setVisibility(item.getShowDate() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDate.setText(DateUtil.getNewChatTime(item.getCreateTime()));

        String content = item.getState() == -1 ? "管理员撤回了一条消息" : (userId == item.getUserId() ? "你撤回了一条消息" : item.getAlias() + "撤回了一条消息");
        holder.tvContent.setText(content);
    }

    /**
     * Prepends a page of earlier messages, which are expected in display order, and reports them
     * as inserted from position 0. An empty list inserts and notifies nothing.
     */
    public void insert(List<ChatMessageListVo.Data> list) {
        getItems().addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    /**
     * Appends newer messages only when the adapter already holds items and the first new id is
     * above the current last id. For a last id of 100, [101, 102] is appended, while [99, 101] or
     * any list added to an empty adapter is dropped whole. It is synchronized on the adapter
     * instance.
     */
    @Override
    public synchronized void addItems(List<ChatMessageListVo.Data> items) {
        List<ChatMessageListVo.Data> dataList = getItems();
        if (dataList.size() > 0) {
            // Only the first incoming id is compared; the rest of the batch is not checked for
            // order or duplicates.
            long lastId = dataList.get(dataList.size() - 1).getId();
            if (!items.isEmpty() && items.get(0).getId() > lastId) {
                dataList.addAll(items);
                // The appended rows are reported as inserted at the last items.size() positions,
                // counted after the add.
                notifyItemRangeInserted(getItemCount() - items.size(), items.size());
            }
        }
    }

    /**
     * Rows that are already bound pick up the new listener on their next press, because the
     * handlers read the field when the press happens.
     */
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Modes passed to onMsgLongClicked here are 0 for a manager on another user's message, 1 for
     * the current user's own message and 2 for another user's text otherwise.
     */
    public interface OnLongClickListener {
        void onMsgLongClicked(View view, ChatMessageListVo.Data item, int type);

        /**
         * 返回值代表是否拦截
         */
        boolean onAvatarLongClicked(View view, long userId, String name);
    }

    /**
     * 将消息中的 [code:at id...,name...] 替换为 @名字 并高亮
     */
    private void convertToAtString(String str, TextView tvChat) {
        // ss stays null when the regex finds nothing, and then this method leaves the TextView
        // unchanged; callers check matchCode first.
        SpannableString ss = null;
        // The lookbehind and lookahead keep "[code:" and "]" out of the group, and the lazy .+?
        // stops at the first "]", so each match is only the inside of one token.
        Pattern p = Pattern.compile("(?<=\\[code:)(.+?)(?=\\])");
        Matcher m = p.matcher(str);
        // The matcher keeps scanning the original text while sb and str are edited. Tokens are
        // therefore found in their original left-to-right order, and each is located again in the
        // edited text.
        boolean loopEnable = m.find();
        if (loopEnable) {
            ss = new SpannableString(str);
        }
        StringBuilder sb = new StringBuilder(str);
        while (loopEnable) {
            String temp = m.group();
            // One malformed token replaces the whole message with the placeholder, discarding any
            // mentions already converted.
            if (!(temp.contains("at id")) || !(temp.contains("name"))) {
                ss = new SpannableString("[不支持的消息类型]");
                break;
            }
            String rawToken = temp;
            // The comma position is taken from the token before any unescaping.
            int index = temp.indexOf(",");
            String unescapedToken = null;
            // A literal six-character escape for ']' inside a token is turned back into a real
            // bracket, so a name can contain ']' without ending the match early.
            if (temp.contains("\\u005d")) {
                unescapedToken = temp.replace("\\u005d", "]");
                temp = unescapedToken;
            }

            // The id starts after "at id" plus one separator, 6 characters in. For the token "at
            // id:12,name:Bob", substring(6, 8) is "12". A non-numeric id or a token without a
            // usable comma shows the unsupported-type placeholder.
            long atId;
            String atName;
            try {
                atId = Long.parseLong(temp.substring(6, index));
                // Skipping 6 characters past the comma drops ",name" and one separator. For "at
                // id:12,name:Bob" the comma is at 8, so the name starts at 14 and is "Bob".
                atName = temp.substring(index + 6);
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                ss = new SpannableString("[不支持的消息类型]");
                break;
            }
            // Both branches do the same work, and both search rawToken, the text as it still
            // appears in the edited string.
            int i = 0;
            if (!LibStr.isEmpty(unescapedToken)) {
                // Subtracting 6 steps back over "[code:", and the replaced length of rawToken.length() +
                // 7 also covers that prefix and the closing "]". For "hi [code:at id:12,name:Bob]"
                // the token sits at 9, so i = 3 and the 24 characters from 3 to 27 become "@Bob".
                i = str.indexOf(rawToken) - 6;
                sb.replace(i, i + rawToken.length() + 7, "@" + atName);
            } else {
                i = str.indexOf(rawToken) - 6;
                sb.replace(i, i + rawToken.length() + 7, "@" + atName);
            }
            // str is refreshed so the next indexOf searches text in which the earlier tokens are
            // already replaced. This also keeps an earlier identical token from being matched
            // twice.
            str = sb.toString();
            ss = new SpannableString(str);
            // Replacements run left to right, so offsets already stored for earlier mentions stay
            // valid after later tokens shrink.
            if (i >= 0) {
                spMap.put(i, atName);
            }

            loopEnable = m.find();
        }
        if (ss != null) {
            // Each span covers the '@' plus the name. For "hi @Bob" the key 3 with "Bob" colours 3
            // to 7, and the length check skips any span that would run past the end.
            for (Integer key : spMap.keySet()) {
                if (ss.length() >= key + spMap.get(key).length() + 1)
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orangeFF9200)), key, key + spMap.get(key).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvChat.setText(ss);
            // Clearing is needed because spMap is a field shared across all bound messages;
            // leftover offsets would colour the wrong text in the next row.
            spMap.clear();
        }


    }

    /**
     * True when at least one "[code:...]" token is present; the pattern is compiled again on every
     * call.
     */
    private boolean matchCode(String txt) {
        Pattern p = Pattern.compile("(?<=\\[code:)(.+?)(?=\\])");
        Matcher m = p.matcher(txt);
        return m.find();
    }

    /**
     * 打开图片浏览界面
     */
    private void skipToPictureBrowser(ChatMessageListVo.Data item) {
        // Collects every image message with state 0, in adapter order, with one PictureVo each
        // that uses the same URL for all three URL fields.
        List<ChatMessageListVo.Data> items = new ArrayList<>();
        List<PictureVo> data = new ArrayList<>();
        for (ChatMessageListVo.Data it : getItems()) {
            if (it.getType() == 1 && it.getState() == 0) {
                items.add(it);
                PictureVo pictureVo = new PictureVo();
                String url = it.getDataJson().getUrl();
                pictureVo.setRemoteUrl(url);
                pictureVo.setRemoteUrlOrigin(url);
                pictureVo.setWatermarkUrl(url);
                data.add(pictureVo);
            }
        }
        // The tapped message's position among those images becomes the start index. A message that
        // is not in the list, such as one whose state is not 0, gives -1.
        int index = items.indexOf(item);
        Intent intent = new Intent(mContext, PictureBrowseActivity.class);
        // The list is an ArrayList, which is Serializable, so the cast lets it travel as an Intent
        // extra.
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("index", index);
        intent.putExtra("type", 29);
        intent.putExtra("masterId", item.getId());
        mContext.startActivity(intent);
    }

    /**
     * ButterKnife fills each annotated field from the inflated view by id, so every layout used
     * with a holder must contain all of that holder's ids.
     */
    class WithDrawHolder extends SmartViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;

        WithDrawHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only left-side holders carry the name text and spacer that isPrivate toggles.
     */
    class TxtLeftHolder extends SmartViewHolder {
        @BindView(R.id.space)
        Space space;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_avatar)
        ImageButton ivAvatar;

        TxtLeftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TxtRightHolder extends SmartViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_avatar)
        ImageButton ivAvatar;

        TxtRightHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ImgLeftHolder extends SmartViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.space)
        Space space;
        @BindView(R.id.iv_avatar)
        ImageButton ivAvatar;

        ImgLeftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ImgRightHolder extends SmartViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_avatar)
        ImageButton ivAvatar;

        ImgRightHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both card holders bind the same card views; the left one adds the name row and spacer.
     */
    class CustomLeftHolder extends SmartViewHolder {
        @BindView(R.id.iv_avatar)
        ImageButton ivAvatar;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.space)
        Space space;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.cl_content)
        ConstraintLayout clContent;

        CustomLeftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class CustomRightHolder extends SmartViewHolder {
        @BindView(R.id.iv_avatar)
        ImageButton ivAvatar;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.cl_content)
        ConstraintLayout clContent;

        CustomRightHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TipRuleHolder extends SmartViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;

        TipRuleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the guarantee card views plus the name row shown for other senders.
     */
    class GuaranteeLeftHolder extends SmartViewHolder {
        @BindView(R.id.space)
        Space space;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.cl_content)
        ConstraintLayout clContent;
        @BindView(R.id.iv_avatar)
        ImageButton ivAvatar;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.tv_guarantee_amount)
        TextView tvGuaranteeAmount;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        GuaranteeLeftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class GuaranteeRightHolder extends SmartViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.cl_content)
        ConstraintLayout clContent;
        @BindView(R.id.iv_avatar)
        ImageButton ivAvatar;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.tv_guarantee_amount)
        TextView tvGuaranteeAmount;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        GuaranteeRightHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets the id that decides own versus other rows and the withdraw wording. It does not notify,
     * so rows bound before the call keep their layout until refreshed.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Reports that a row was touched or dragged; the adapter passes no event details.
     */
    public interface OnRecyclerTouchListener {
        void onTouched();
    }

    /**
     * Must be set before any row receives a touch, because each bound row calls this listener
     * without a null check.
     */
    public void setOnRecyclerTouchListener(OnRecyclerTouchListener onRecyclerTouchListener) {
        this.onRecyclerTouchListener = onRecyclerTouchListener;
    }
}
