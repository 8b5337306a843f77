/*
 * Binds a list of coin rows to a RecyclerView and names each row's sticky header after the first
 * letter of its unit. The list is held by reference, not copied, so the positions given to the
 * click listener and asked for by the header decoration index that same list. Filtering never
 * removes rows. setKeyword stores the text and rebinds everything, and each bind gives a row zero
 * height and hides it when neither its unit nor its name contains the keyword, ignoring case.
 */
package cn.norveren.teamall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norveren.teamall.R;
import cn.norveren.teamall.bean.CoinWithdrawInfoBean;
import cn.norveren.teamall.widget.StickHeaderDecoration;

import java.util.List;
import java.util.Locale;

/**
 * Coin rows grouped by the first letter of the unit. A keyword collapses the rows whose unit and
 * name don't contain it, so positions keep matching the list the activity holds.
 */
public class ChooseCoinAdapter extends RecyclerView.Adapter<ChooseCoinAdapter.ViewHolder> implements StickHeaderDecoration.HeaderProvider {

    /**
     * Called with the adapter, the tapped row view and the row's position in the full, unfiltered
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(ChooseCoinAdapter adapter, View view, int position);
    }

    private final Context context;
    /**
     * Item count and every lookup read this list directly, so the owner must call a notify method
     * after changing it.
     */
    private final List<CoinWithdrawInfoBean> data;
    /**
     * Empty means no filter, so every row matches.
     */
    private String keyword = "";
    private OnItemClickListener onItemClickListener;

    public ChooseCoinAdapter(Context context, List<CoinWithdrawInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // A full rebind is needed because rows are hidden or shown only in onBindViewHolder.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public String getHeaderName(int position) {
        String unit = data.get(position).getUnit();
        // An empty or null unit falls under "#". Otherwise a unit such as "usdt" gives "U".
        // Locale.ROOT keeps the upper-casing the same under every device locale.
        return TextUtils.isEmpty(unit) ? "#" : unit.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_choose_coin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CoinWithdrawInfoBean bean = data.get(position);
        holder.tvCoinUnit.setText(bean.getUnit());
        holder.tvCoinName.setText(bean.getName());
        // A match in either field keeps the row. For example, keyword "bt" shows a row with unit
        // "BTC" even when its name lacks "bt".
        boolean shown = matches(bean.getUnit()) || matches(bean.getName());
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Both height and visibility are reset on every bind because holders are recycled. A
        // holder hidden for one row must get WRAP_CONTENT and VISIBLE back when it is bound to a
        // matching row.
        params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        holder.itemView.setLayoutParams(params);
        holder.itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than captured from the bind argument, so
                // it still points at the right row after rows move without a rebind.
                onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
    }

    private boolean matches(String text) {
        // Both sides are lower-cased with Locale.ROOT. A null text never matches a non-empty
        // keyword.
        return TextUtils.isEmpty(keyword)
                || (text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCoinUnit;
        TextView tvCoinName;

        ViewHolder(View itemView) {
            super(itemView);
            tvCoinUnit = itemView.findViewById(R.id.tv_coin_unit);
            tvCoinName = itemView.findViewById(R.id.tv_coin_name);
        }
    }
}
