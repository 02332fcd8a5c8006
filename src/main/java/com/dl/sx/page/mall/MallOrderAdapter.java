/*
 * Shows a list of mall orders in a RecyclerView and picks one of eight row layouts for each order.
 * The layout depends on the order's process state, unless the first goods item carries a refund
 * record, which overrides it. getItemViewType maps each order to a type constant, and
 * onCreateItemViewHolder inflates the matching layout and view holder. onBindItemViewHolder then
 * hands that holder to a handle method by its class. Row buttons either call the shared
 * OrderOperateListener set through setOrderOperateListener or start an order or refund detail
 * activity. The isAll flag changes styling and button behaviour in the wait-receive and complete
 * rows.
 */
package com.dl.sx.page.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.GoodsParamJsonVo;
import com.dl.sx.vo.MallOrderItem;
import com.dl.sx.vo.MallOrderListVo;
import com.dl.sx.vo.MallRefundResp;
import com.dl.sx.widget.RoundImageView;

import java.util.List;

public class MallOrderAdapter extends SmartRecyclerAdapter<MallOrderListVo.Data> {

    /**
     * Type codes 0 to 4 double as the order's own process state codes, because getItemViewType
     * returns that raw state whenever it does not pick a refund type. Changing these values
     * therefore changes which layout an order gets.
     */
    private static final int WAIT_PAY = 0;
    private static final int FAIL = 1;
    private static final int WAIT_SEND = 2;
    private static final int WAIT_RECEIVE = 3;
    private static final int COMPLETE = 4;
    private static final int REFUNDING = 5;
    private static final int REFUND_SUCCESS = 6;
    private static final int REFUND_FAIL = 7;

    /**
     * Context used for inflating rows, loading images, reading colours and drawables, starting
     * activities and reaching the clipboard service.
     */
    private Context mContext;
    /**
     * Fixed at construction. In the wait-receive and complete rows it selects grey or orange
     * button styling and hides or shows the express block. In the complete row it also decides at
     * click time whether the operate button deletes the order or opens its detail screen.
     */
    private boolean isAll;

    public MallOrderAdapter(Context context, boolean isAll) {
        mContext = context;
        this.isAll = isAll;
    }

    /**
     * Assumes each order has a non-null item list with at least one entry, because get(0) is read
     * with no size check. An empty item list would throw here even though the bind methods guard
     * against it.
     */
    @Override
    public int getItemViewType(int position) {
        List<MallOrderListVo.Data> dataList = getItems();
        if (dataList != null && dataList.size() > 0) {
            int processState = dataList.get(position).getProcessState();
            MallRefundResp returnResp = dataList.get(position).getItem().get(0).getReturnResp();
            if (returnResp != null) {
                processState = returnResp.getProcessState();
                // From here processState holds the refund record's state, not the order's. For
                // example, an order in state 3 whose refund state is 4 gets REFUND_SUCCESS (6).
                // With refund state 2 it gets REFUNDING (5). With refund state 1 or 5 it keeps its
                // own type WAIT_RECEIVE (3).
                if (processState == 4) {
                    return REFUND_SUCCESS;
                } else if (processState == 1 || processState == 5) {
                    // Refund states 1 and 5 fall back to the order's own state. The wait-send,
                    // wait-receive and complete bind methods then show their refund marker for
                    // exactly these two states.
                    return dataList.get(position).getProcessState();
                } else {
                    return REFUNDING;
                }
            } else {
                return processState;
            }
        }
        // Reached only when the adapter holds no items. The -1 falls through to the default branch
        // of onCreateItemViewHolder.
        return -1;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SmartViewHolder holder;
        // Each type is paired with one holder class and one layout. onBindItemViewHolder relies on
        // this pairing, because it dispatches on the holder's class and not on the view type.
        switch (viewType) {
            case WAIT_SEND:
                holder = new WaitSendAdapter(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_order_wait_send, parent, false));
                break;
            case WAIT_RECEIVE:
                holder = new WaitReceiveAdapter(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_order_wait_receive, parent, false));
                break;
            case COMPLETE:
                holder = new CompleteAdapter(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_order_complete, parent, false));
                break;
            case FAIL:
                holder = new FailAdapter(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_order_fail, parent, false));
                break;
            case REFUNDING:
                holder = new RefundingAdapter(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_order_refunding, parent, false));
                break;
            case REFUND_FAIL:
                holder = new RefundFailAdapter(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_order_refund_fail, parent, false));
                break;
            case REFUND_SUCCESS:
                holder = new RefundSuccessAdapter(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_order_refund_success, parent, false));
                break;
            // Covers WAIT_PAY (0) as well as any code that no case matches, such as -1 or an
            // unlisted order state. Any such order is drawn with the wait-pay layout.
            default:
                holder = new WaitPayAdapter(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_order_wait_pay, parent, false));
                break;
        }
        return holder;
    }

    /**
     * The eight holder classes are unrelated subclasses of SmartViewHolder, so at most one
     * instanceof test matches and the order of the checks does not matter. A holder of any other
     * class is left unbound.
     */
    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, MallOrderListVo.Data data, int position) {
        if (holder instanceof WaitPayAdapter) {
            handleWaitPayData((WaitPayAdapter) holder, data, position);
        } else if (holder instanceof FailAdapter) {
            handleFailData((FailAdapter) holder, data, position);
        } else if (holder instanceof WaitSendAdapter) {
            handleWaitSendData((WaitSendAdapter) holder, data, position);
        } else if (holder instanceof WaitReceiveAdapter) {
            handleWaitReceiveData((WaitReceiveAdapter) holder, data, position);
        } else if (holder instanceof CompleteAdapter) {
            handleCompleteData((CompleteAdapter) holder, data, position);
        } else if (holder instanceof RefundingAdapter) {
            handleRefundingData((RefundingAdapter) holder, data, position);
        } else if (holder instanceof RefundFailAdapter) {
            handleRefundFailData((RefundFailAdapter) holder, data, position);
        } else if (holder instanceof RefundSuccessAdapter) {
            handleRefundSuccessData((RefundSuccessAdapter) holder, data, position);
        }
    }

    /**
     * Every bind method fills a row from the first goods item when the order has at least one. With
     * no items the recycled holder keeps the text and listeners of the last order it showed. The
     * listener field is read inside the click lambdas, so it must be set before the user taps a
     * row.
     */
    private void handleWaitPayData(WaitPayAdapter holder, MallOrderListVo.Data data, int position) {
        if (data.getItem().size() >= 1) {
            MallOrderItem item = data.getItem().get(0);
            SxGlide.load(mContext, holder.ivCover, item.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
            String name = data.getName();
            holder.tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);

            // The row price is the first item's amount, while the subtotal further down is the
            // whole order's pay amount. The two can differ when an order has several items.
            float salePrice = item.getAmount();
            holder.tvPrice.setText(String.format("¥%s", MoneyUtil.format(salePrice)));
            int quantity = item.getQuantity();
            // The same quantity appears twice: once as a multiplier next to the price and once in
            // the summary line beside the subtotal.
            holder.tvQuantity.setText(String.format("X%d", quantity));
            holder.tvQuantity2.setText(String.format("共%d件", quantity));

            // Each attribute value is followed by four spaces, and trim() removes the trailing
            // gap. For example, values "Red" and "XL" give "Red    XL", and an empty attribute
            // list gives an empty string. A null list would throw in the loop.
            List<GoodsParamJsonVo> attrList = item.getAttrList();
            StringBuilder builder = new StringBuilder();
            for (GoodsParamJsonVo paramJsonVo : attrList) {
                builder.append(paramJsonVo.getValue());
                builder.append("    ");
            }
            holder.tvSpec.setText(builder.toString().trim());

            float amount = data.getPayAmount();
            holder.tvSubtotalPrice.setText(String.format("¥%s", MoneyUtil.format(amount)));

            // Every lambda captures the data and position from this bind. Rebinding a recycled
            // holder replaces the listeners, so a tap always acts on the order currently shown.
            holder.btOperate.setOnClickListener(v -> {
                orderOperateListener.changeAddress(data, position);
            });

            holder.btPay.setOnClickListener(v -> {
                orderOperateListener.pay(data, position);
            });

            // Unlike the other callbacks, cancel is given no position, only the order and the
            // Definition order constants ORDER_ALL and ORDER_WAIT_PAY.
            holder.btCancel.setOnClickListener(v -> {
                orderOperateListener.cancel(data, new int[]{Definition.ORDER_ALL, Definition.ORDER_WAIT_PAY});
            });

            // Tapping anywhere on the row opens OrderStatusNewActivity, passing the order id as
            // the "mallOrderId" extra. The same extra name is used in every non-refund row.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OrderStatusNewActivity.class);
                intent.putExtra("mallOrderId", data.getId());
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * A failed order has no subtotal or second quantity view. Its one button asks the listener to
     * delete the order, passing only ORDER_ALL.
     */
    private void handleFailData(FailAdapter holder, MallOrderListVo.Data data, int position) {
        if (data.getItem().size() >= 1) {
            MallOrderItem item = data.getItem().get(0);

            SxGlide.load(mContext, holder.ivCover, item.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
            String name = data.getName();
            holder.tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);

            float salePrice = item.getAmount();
            holder.tvPrice.setText(String.format("¥%s", MoneyUtil.format(salePrice)));
            int quantity = item.getQuantity();
            holder.tvQuantity.setText(String.format("X%d", quantity));

            List<GoodsParamJsonVo> attrList = item.getAttrList();
            StringBuilder builder = new StringBuilder();
            for (GoodsParamJsonVo paramJsonVo : attrList) {
                builder.append(paramJsonVo.getValue());
                builder.append("    ");
            }
            holder.tvSpec.setText(builder.toString().trim());

            holder.btOperate.setOnClickListener(v -> {
                orderOperateListener.delete(data, position, new int[]{Definition.ORDER_ALL});
            });

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OrderStatusNewActivity.class);
                intent.putExtra("mallOrderId", data.getId());
                mContext.startActivity(intent);
            });
        }
    }

    private void handleWaitSendData(WaitSendAdapter holder, MallOrderListVo.Data data, int position) {
        if (data.getItem().size() >= 1) {
            MallOrderItem item = data.getItem().get(0);
            SxGlide.load(mContext, holder.ivCover, item.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
            String name = data.getName();
            holder.tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);

            float salePrice = item.getAmount();
            holder.tvPrice.setText(String.format("¥%s", MoneyUtil.format(salePrice)));
            int quantity = item.getQuantity();
            holder.tvQuantity.setText(String.format("X%d", quantity));
            holder.tvQuantity2.setText(String.format("共%d件", quantity));

            List<GoodsParamJsonVo> attrList = item.getAttrList();
            StringBuilder builder = new StringBuilder();
            for (GoodsParamJsonVo paramJsonVo : attrList) {
                builder.append(paramJsonVo.getValue());
                builder.append("    ");
            }
            holder.tvSpec.setText(builder.toString().trim());

            float amount = data.getPayAmount();
            holder.tvSubtotalPrice.setText(String.format("¥%s", MoneyUtil.format(amount)));

            // The refund marker follows the same rule as getItemViewType: it is visible only for
            // refund states 1 and 5. Both branches set the visibility, so a recycled holder never
            // keeps a marker from an earlier order. INVISIBLE keeps the marker's space in the
            // layout.
            MallRefundResp returnResp = item.getReturnResp();
            if (returnResp != null) {
                int processState = returnResp.getProcessState();
                if (processState == 1 || processState == 5) {
                    holder.tvRefundState.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRefundState.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tvRefundState.setVisibility(View.INVISIBLE);
            }

            // In this row the operate button requests an address change, the same callback as the
            // wait-pay row.
            holder.btOperate.setOnClickListener(v -> {
                orderOperateListener.changeAddress(data, position);
            });

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OrderStatusNewActivity.class);
                intent.putExtra("mallOrderId", data.getId());
                mContext.startActivity(intent);
            });
        }
    }

    private void handleWaitReceiveData(WaitReceiveAdapter holder, MallOrderListVo.Data data, int position) {
        if (data.getItem().size() >= 1) {
            MallOrderItem item = data.getItem().get(0);
            SxGlide.load(mContext, holder.ivCover, item.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
            String name = data.getName();
            holder.tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);

            float salePrice = item.getAmount();
            holder.tvPrice.setText(String.format("¥%s", MoneyUtil.format(salePrice)));
            int quantity = item.getQuantity();
            holder.tvQuantity.setText(String.format("X%d", quantity));
            holder.tvQuantity2.setText(String.format("共%d件", quantity));

            List<GoodsParamJsonVo> attrList = item.getAttrList();
            StringBuilder builder = new StringBuilder();
            for (GoodsParamJsonVo paramJsonVo : attrList) {
                builder.append(paramJsonVo.getValue());
                builder.append("    ");
            }
            holder.tvSpec.setText(builder.toString().trim());

            float amount = data.getPayAmount();
            holder.tvSubtotalPrice.setText(String.format("¥%s", MoneyUtil.format(amount)));

            MallRefundResp returnResp = item.getReturnResp();
            if (returnResp != null) {
                int processState = returnResp.getProcessState();
                if (processState == 1 || processState == 5) {
                    holder.tvRefundState.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRefundState.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tvRefundState.setVisibility(View.INVISIBLE);
            }

            // Text colour, background and express visibility are set in both branches, because a
            // recycled holder may have been styled the other way before.
            if (isAll) {
                holder.btOperate.setTextColor(mContext.getResources().getColor(R.color.grey99));
                holder.btOperate.setBackground(mContext.getResources().getDrawable(R.drawable.border_grey_r24));
                holder.clExpress.setVisibility(View.GONE);
            } else {
                holder.btOperate.setTextColor(mContext.getResources().getColor(R.color.orangeFF63));
                holder.btOperate.setBackground(mContext.getResources().getDrawable(R.drawable.border_ff63_r24));
                holder.clExpress.setVisibility(View.VISIBLE);
                String expressCompany = data.getExpressCompany();
                holder.tvExpressCompany.setText(LibStr.isEmpty(expressCompany) ? "" : expressCompany);
                String expressNo = data.getExpressNo();
                // With no express number the placeholder text is shown instead. The copy handler
                // below compares against this same literal, so the two strings must stay
                // identical.
                holder.tvTradeNumber.setText(LibStr.isEmpty(expressNo) ? "暂无单号" : expressNo);
                // The handler reads the number back from the view rather than from data. It skips
                // empty text and the placeholder, so only a real express number ever reaches the
                // clipboard.
                holder.tvCopy.setOnClickListener(view -> {
                    String number = holder.tvTradeNumber.getText().toString();
                    if (!LibStr.isEmpty(number)) {
                        if (!number.equals("暂无单号")) {
                            copyContentToClipboard(number);
                        }
                    }
                });
            }

            holder.btOperate.setOnClickListener(v -> {
                // Confirming receipt passes ORDER_ALL, ORDER_WAIT_RECEIVE and ORDER_COMPLETE along
                // with the order and its row position.
                orderOperateListener.confirmReceive(data, position, new int[]{Definition.ORDER_ALL, Definition.ORDER_WAIT_RECEIVE, Definition.ORDER_COMPLETE});
            });

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OrderStatusNewActivity.class);
                intent.putExtra("mallOrderId", data.getId());
                mContext.startActivity(intent);
            });
        }
    }

    private void handleCompleteData(CompleteAdapter holder, MallOrderListVo.Data data, int position) {
        if (data.getItem().size() >= 1) {
            MallOrderItem item = data.getItem().get(0);
            SxGlide.load(mContext, holder.ivCover, item.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
            String name = data.getName();
            holder.tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);

            float salePrice = item.getAmount();
            holder.tvPrice.setText(String.format("¥%s", MoneyUtil.format(salePrice)));
            int quantity = item.getQuantity();
            holder.tvQuantity.setText(String.format("X%d", quantity));
            holder.tvQuantity2.setText(String.format("共%d件", quantity));

            List<GoodsParamJsonVo> attrList = item.getAttrList();
            StringBuilder builder = new StringBuilder();
            for (GoodsParamJsonVo paramJsonVo : attrList) {
                builder.append(paramJsonVo.getValue());
                builder.append("    ");
            }
            holder.tvSpec.setText(builder.toString().trim());

            float amount = data.getPayAmount();
            holder.tvSubtotalPrice.setText(String.format("¥%s", MoneyUtil.format(amount)));

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OrderStatusNewActivity.class);
                intent.putExtra("mallOrderId", data.getId());
                mContext.startActivity(intent);
            });

            // The button label is set in both branches as well as the styling, because the same
            // holder can be reused by an adapter whose isAll differs only across instances. The
            // click handler below must agree with the label chosen here.
            if (isAll) {
                holder.btOperate.setText("删除订单");
                holder.btOperate.setTextColor(mContext.getResources().getColor(R.color.grey99));
                holder.btOperate.setBackground(mContext.getResources().getDrawable(R.drawable.border_grey_r24));
                holder.clExpress.setVisibility(View.GONE);
            } else {
                holder.btOperate.setText("查看订单");
                holder.btOperate.setTextColor(mContext.getResources().getColor(R.color.orangeFF63));
                holder.btOperate.setBackground(mContext.getResources().getDrawable(R.drawable.border_ff63_r24));
                holder.clExpress.setVisibility(View.VISIBLE);
                String expressCompany = data.getExpressCompany();
                holder.tvExpressCompany.setText(LibStr.isEmpty(expressCompany) ? "" : expressCompany);
                String expressNo = data.getExpressNo();
                holder.tvTradeNumber.setText(LibStr.isEmpty(expressNo) ? "暂无单号" : expressNo);
                holder.tvCopy.setOnClickListener(view -> {
                    String number = holder.tvTradeNumber.getText().toString();
                    if (!LibStr.isEmpty(number)) {
                        if (!number.equals("暂无单号")) {
                            copyContentToClipboard(number);
                        }
                    }
                });
            }

            // Same refund-marker rule as in the wait-send and wait-receive rows.
            MallRefundResp returnResp = item.getReturnResp();
            if (returnResp != null) {
                int processState = returnResp.getProcessState();
                if (processState == 1 || processState == 5) {
                    holder.tvRefundState.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRefundState.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tvRefundState.setVisibility(View.INVISIBLE);
            }

            // isAll is read when the button is tapped, not when the row is bound. Deleting passes
            // ORDER_ALL and ORDER_COMPLETE, while opening the detail screen uses the same
            // "mallOrderId" extra as the row tap.
            holder.btOperate.setOnClickListener(v -> {
                if (!isAll) {
                    Intent intent = new Intent(mContext, OrderStatusNewActivity.class);
                    intent.putExtra("mallOrderId", data.getId());
                    mContext.startActivity(intent);
                } else {
                    orderOperateListener.delete(data, position, new int[]{Definition.ORDER_ALL, Definition.ORDER_COMPLETE});
                }
            });
        }
    }

    private void handleRefundingData(RefundingAdapter holder, MallOrderListVo.Data data, int position) {
        // Unlike the non-refund rows, this method also tolerates a null item list.
        List<MallOrderItem> dataList = data.getItem();
        if (dataList != null && dataList.size() >= 1) {
            MallOrderItem item = dataList.get(0);

            // The status text comes from the order's own process state, compared against the type
            // constants that share its codes. For any state other than 2, 3 or 4 the text is not
            // set, so the view keeps its layout default or whatever an earlier bind left.
            int processState = data.getProcessState();
            if (processState == WAIT_SEND) {
                holder.tvStatus.setText("买家已付款");
            } else if (processState == WAIT_RECEIVE) {
                holder.tvStatus.setText("卖家已发货");
            } else if (processState == COMPLETE) {
                holder.tvStatus.setText("交易成功");
            }
            SxGlide.load(mContext, holder.ivCover, item.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
            // This row takes the goods name from the first item, whereas every other row uses the
            // order's name.
            String name = item.getName();
            holder.tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);

            // The refund amount displayed is the order's pay amount. It is shown with a refund
            // prefix in one view and as a plain price in the other.
            float salePrice = data.getPayAmount();
            holder.tvPrice.setText(String.format("退款：¥%s", MoneyUtil.format(salePrice)));
            holder.tvPrice2.setText(String.format("¥%s", MoneyUtil.format(salePrice)));

            List<GoodsParamJsonVo> attrList = item.getAttrList();
            StringBuilder builder = new StringBuilder();
            for (GoodsParamJsonVo paramJsonVo : attrList) {
                builder.append(paramJsonVo.getValue());
                builder.append("    ");
            }
            holder.tvSpec.setText(builder.toString().trim());

            // The refund id comes from the first item's refund record, which is read again when
            // the user taps. This row type is only chosen when that record exists, so the call is
            // non-null as long as the bound data is not changed afterwards.
            holder.btDetail.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, RefundDetailActivity.class);
                intent.putExtra("refundId", item.getReturnResp().getId());
                mContext.startActivity(intent);
            });

            // The row tap and the detail button both open RefundDetailActivity with the same
            // "refundId" extra.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, RefundDetailActivity.class);
                intent.putExtra("refundId", item.getReturnResp().getId());
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Mirrors the refunding row, except that the goods name comes from the order and only the
     * prefixed refund amount is written.
     */
    private void handleRefundFailData(RefundFailAdapter holder, MallOrderListVo.Data data, int position) {
        List<MallOrderItem> dataList = data.getItem();
        if (dataList != null && dataList.size() >= 1) {

            // The same status mapping as the refunding row; states other than 2, 3 or 4 leave the
            // status text unchanged.
            int processState = data.getProcessState();
            if (processState == WAIT_SEND) {
                holder.tvStatus.setText("买家已付款");
            } else if (processState == WAIT_RECEIVE) {
                holder.tvStatus.setText("卖家已发货");
            } else if (processState == COMPLETE) {
                holder.tvStatus.setText("交易成功");
            }

            MallOrderItem item = dataList.get(0);

            SxGlide.load(mContext, holder.ivCover, item.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
            String name = data.getName();
            holder.tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);

            float salePrice = data.getPayAmount();
            holder.tvPrice.setText(String.format("退款：¥%s", MoneyUtil.format(salePrice)));

            List<GoodsParamJsonVo> attrList = item.getAttrList();
            StringBuilder builder = new StringBuilder();
            for (GoodsParamJsonVo paramJsonVo : attrList) {
                builder.append(paramJsonVo.getValue());
                builder.append("    ");
            }
            holder.tvSpec.setText(builder.toString().trim());

            holder.btDetail.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, RefundDetailActivity.class);
                // Reads the refund record at tap time, exactly as in the refunding row.
                intent.putExtra("refundId", item.getReturnResp().getId());
                mContext.startActivity(intent);
            });

            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, RefundDetailActivity.class);
                intent.putExtra("refundId", item.getReturnResp().getId());
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * The refund-success row adds a delete button to the refunding row's content.
     */
    private void handleRefundSuccessData(RefundSuccessAdapter holder, MallOrderListVo.Data data, int position) {
        List<MallOrderItem> dataList = data.getItem();
        if (dataList != null && dataList.size() >= 1) {
            int processState = data.getProcessState();
            if (processState == WAIT_SEND) {
                holder.tvStatus.setText("买家已付款");
            } else if (processState == WAIT_RECEIVE) {
                holder.tvStatus.setText("卖家已发货");
            } else if (processState == COMPLETE) {
                holder.tvStatus.setText("交易成功");
            }

            MallOrderItem item = dataList.get(0);

            SxGlide.load(mContext, holder.ivCover, item.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
            String name = data.getName();
            holder.tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);

            float salePrice = data.getPayAmount();
            holder.tvPrice.setText(String.format("退款：¥%s", MoneyUtil.format(salePrice)));
            holder.tvPrice2.setText(String.format("¥%s", MoneyUtil.format(salePrice)));

            List<GoodsParamJsonVo> attrList = item.getAttrList();
            StringBuilder builder = new StringBuilder();
            for (GoodsParamJsonVo paramJsonVo : attrList) {
                builder.append(paramJsonVo.getValue());
                builder.append("    ");
            }
            holder.tvSpec.setText(builder.toString().trim());

            holder.btDetail.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, RefundDetailActivity.class);
                intent.putExtra("refundId", item.getReturnResp().getId());
                mContext.startActivity(intent);
            });

            holder.btDelete.setOnClickListener(view -> {
                // Deleting a refunded order passes ORDER_ALL and ORDER_WAIT_SEND, together with
                // the row position.
                orderOperateListener.delete(data, position, new int[]{Definition.ORDER_ALL, Definition.ORDER_WAIT_SEND});
            });

            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, RefundDetailActivity.class);
                intent.putExtra("refundId", item.getReturnResp().getId());
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * One listener is shared by every row. It stays null until setOrderOperateListener is called,
     * and every button that calls it dereferences it when tapped.
     */
    private OrderOperateListener orderOperateListener;

    /**
     * Package-private, so only code in this package can install the listener, replacing any
     * earlier one.
     */
    void setOrderOperateListener(OrderOperateListener listener) {
        orderOperateListener = listener;
    }

    /**
     * Callbacks for actions the adapter cannot carry out itself. position identifies the row
     * tapped, and the int arrays list the Definition order constants that each action passes
     * along.
     */
    interface OrderOperateListener {
        void changeAddress(MallOrderListVo.Data data, int position);

        void confirmReceive(MallOrderListVo.Data data, int position, int[] status);

        void pay(MallOrderListVo.Data data, int position);

        void cancel(MallOrderListVo.Data data, int[] status);

        void delete(MallOrderListVo.Data data, int position, int[] status);
    }

    /**
     * Despite its name this is a view holder. ButterKnife fills the annotated fields from the
     * inflated row in the constructor, so every id listed must exist in the wait-pay layout.
     * tvStoreName and tvStatus are bound but never written by handleWaitPayData.
     */
    class WaitPayAdapter extends SmartViewHolder {

        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.tv_quantity2)
        TextView tvQuantity2;
        @BindView(R.id.tv_subtotal_price)
        TextView tvSubtotalPrice;
        @BindView(R.id.bt_operate)
        Button btOperate;
        @BindView(R.id.bt_pay)
        Button btPay;
        @BindView(R.id.bt_cancel)
        Button btCancel;

        WaitPayAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the failed-order layout. It has no subtotal, second quantity or refund marker,
     * matching what handleFailData writes.
     */
    class FailAdapter extends SmartViewHolder {

        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.bt_operate)
        Button btOperate;

        FailAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the wait-send layout. It adds the refund marker view to the wait-pay fields and
     * has a single operate button.
     */
    class WaitSendAdapter extends SmartViewHolder {

        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.tv_quantity2)
        TextView tvQuantity2;
        @BindView(R.id.tv_subtotal_price)
        TextView tvSubtotalPrice;
        @BindView(R.id.tv_refund_state)
        TextView tvRefundState;
        @BindView(R.id.bt_operate)
        Button btOperate;

        WaitSendAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the wait-receive layout, including the express block that is shown or hidden
     * depending on isAll.
     */
    class WaitReceiveAdapter extends SmartViewHolder {

        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.tv_quantity2)
        TextView tvQuantity2;
        @BindView(R.id.tv_subtotal_price)
        TextView tvSubtotalPrice;
        @BindView(R.id.tv_refund_state)
        TextView tvRefundState;
        @BindView(R.id.cl_express)
        ConstraintLayout clExpress;
        @BindView(R.id.tv_express_company)
        TextView tvExpressCompany;
        @BindView(R.id.tv_trade_number)
        TextView tvTradeNumber;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.bt_operate)
        Button btOperate;

        WaitReceiveAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the complete layout. It binds the same express and refund views as the
     * wait-receive holder, plus a label view next to the subtotal.
     */
    class CompleteAdapter extends SmartViewHolder {

        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.tv_quantity2)
        TextView tvQuantity2;
        @BindView(R.id.tip_subtotal_price)
        TextView tipSubtotalPrice;
        @BindView(R.id.tv_subtotal_price)
        TextView tvSubtotalPrice;
        @BindView(R.id.tv_refund_state)
        TextView tvRefundState;
        @BindView(R.id.cl_express)
        ConstraintLayout clExpress;
        @BindView(R.id.tv_express_company)
        TextView tvExpressCompany;
        @BindView(R.id.tv_trade_number)
        TextView tvTradeNumber;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.bt_operate)
        Button btOperate;

        CompleteAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the refunding layout. Its price views carry the order's pay amount rather than
     * the item amount.
     */
    class RefundingAdapter extends SmartViewHolder {

        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        //订单状态
        @BindView(R.id.tv_status)
        TextView tvStatus;
        //商品名称
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        //退款金额
        @BindView(R.id.tv_price)
        TextView tvPrice;
        //金额
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        //规格
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        //查看详情
        @BindView(R.id.bt_detail)
        Button btDetail;

        RefundingAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the refund-fail layout. Its fields match the refunding holder, so both layouts
     * must define the same ids.
     */
    class RefundFailAdapter extends SmartViewHolder {

        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        //订单状态
        @BindView(R.id.tv_status)
        TextView tvStatus;
        //商品名称
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        //退款金额
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        //规格
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        //查看详情
        @BindView(R.id.bt_detail)
        Button btDetail;

        RefundFailAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the refund-success layout, which has both a detail button and a delete button.
     */
    class RefundSuccessAdapter extends SmartViewHolder {

        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        //订单状态
        @BindView(R.id.tv_status)
        TextView tvStatus;
        //商品名称
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        //退款金额
        @BindView(R.id.tv_price)
        TextView tvPrice;
        //金额
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        //规格
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        //查看详情
        @BindView(R.id.bt_detail)
        Button btDetail;
        //删除订单
        @BindView(R.id.bt_delete)
        Button btDelete;

        RefundSuccessAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies text to the system clipboard and confirms with a toast. Empty input does nothing, so
     * no toast appears.
     */
    private void copyContentToClipboard(String content) {
        if (!LibStr.isEmpty(content)) {
            // Gets a handle to the clipboard service.
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("Label", content);
            // setPrimaryClip replaces whatever the clipboard held before with this plain-text
            // clip.
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(mContext, "已复制");
        }
    }
}
