/*
 * Flattens a list of theme groups into one row list in the constructor, and that list drives every
 * later adapter call. A row's Java class picks its view type, and the view type picks both the
 * holder layout and, through setLayoutManager's span lookup, how many grid columns the row takes.
 * Theme cells bind a name and a Fresco preview, loaded from a web URL or from a named drawable. On
 * a tap they either activate this app's own theme or start a download through AppUtils. Ad rows
 * build their ad view once, when the holder is created, and bind nothing.
 */
package keyboard.theme.input.gif.emoji.com.mythemes.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.advertisements.adloadhelper.ads.AnimateLoadingView;
import com.advertisements.adloadhelper.ads.BaseContainerView;
import com.advertisements.adloadhelper.ads.IAdViewCallBackListener;
import com.advertisements.adloadhelper.ads.bean.AdBaseView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import dorrario.utils.AdConfigs;
import keyboard.theme.input.gif.emoji.com.mythemes.R;
import keyboard.theme.input.gif.emoji.com.mythemes.bean.CustomThemeItem;
import keyboard.theme.input.gif.emoji.com.mythemes.bean.GroupThemeItem;
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;

/**
 * Shows the theme groups in a grid: a "theme" group as a full-width header followed by a cell for
 * each of its themes, an "ad" group (it has no theme list) as a full-width ad row.
 */
public class SectionRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType derives these from the row's class, so the three values must stay distinct.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_THEME = 1;
    private static final int TYPE_AD = 2;

    /**
     * Used for inflating, resolving drawable names, the package-name comparison and both click
     * actions.
     */
    private final Context context;
    /** The flattened rows: a group's name (header), a CustomThemeItem (cell) or a GroupThemeItem (ad). */
    private final ArrayList<Object> rows = new ArrayList<Object>();

    /**
     * Example: group A with themes t1 and t2, then an ad group, then group B with t3 give rows
     * "A", t1, t2, the ad group, "B", t3, typed header, theme, theme, ad, header, theme. A group
     * whose list is empty but not null still gets a header and no cells, and an ad group's name is
     * never shown. The groups' lists are copied into rows only here, so later changes to them do
     * not reach the adapter.
     */
    public SectionRecyclerViewAdapter(Context context, ArrayList<GroupThemeItem> groupThemeItems) {
        this.context = context;
        for (GroupThemeItem group : groupThemeItems) {
            if (group.getCustomThemeItems() == null) {
                rows.add(group);
            } else {
                rows.add(group.getGroupName());
                rows.addAll(group.getCustomThemeItems());
            }
        }
    }

    /**
     * Headers and ad rows span the whole grid; theme cells take one column.
     */
    public void setLayoutManager(final GridLayoutManager gridLayoutManager) {
        // Must be called with the grid that shows this adapter; without it GridLayoutManager gives
        // every row one column and headers sit beside cells. With a span count of 3, a group of
        // five themes fills a row of 3 and a row of 2, and the next header starts a new row
        // because it needs all 3 columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == TYPE_THEME ? 1 : gridLayoutManager.getSpanCount();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // CustomThemeItem is checked first, then GroupThemeItem as an ad. Anything else is a
        // header, and the constructor only ever adds a group name String as such a row.
        Object row = rows.get(position);
        if (row instanceof CustomThemeItem) {
            return TYPE_THEME;
        }
        return row instanceof GroupThemeItem ? TYPE_AD : TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params but leaves attaching it to the RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_THEME) {
            return new ThemeHolder(inflater.inflate(R.layout.item_theme, parent, false));
        } else if (viewType == TYPE_AD) {
            return new AdHolder(inflater.inflate(R.layout.item_ad, parent, false));
        }
        return new HeaderHolder(inflater.inflate(R.layout.item_section_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which onCreateViewHolder chose from the same view type, so
        // the row cast below matches the holder; ad holders match neither branch and bind nothing.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).groupName.setText((String) rows.get(position));
        } else if (holder instanceof ThemeHolder) {
            final CustomThemeItem item = (CustomThemeItem) rows.get(position);
            ThemeHolder themeHolder = (ThemeHolder) holder;
            themeHolder.themeName.setText(item.getThemeName());
            if (item.getPreviewPhotoPath().startsWith("http://") || item.getPreviewPhotoPath().startsWith("https://")) {
                themeHolder.preview.setImageURI(Uri.parse(item.getPreviewPhotoPath()));
            } else {
                int drawableId = AppUtils.getDrawableId(context, item.getPreviewPhotoPath());
                themeHolder.preview.setImageURI(Uri.parse("res:///" + drawableId));
            }
            // A new listener is set on every bind, so a recycled view acts on the theme now bound
            // and not on the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The theme this app carries is activated; any other one is downloaded.
                    if (context.getPackageName().equals(item.getThemePackageName())) {
                        AppUtils.goActive(context, item);
                    } else {
                        AppUtils.downloadHandle(context, item);
                    }
                }
            });
        }
    }

    /**
     * Looks up the title view once per holder instead of on every bind.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView groupName;

        HeaderHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.group_name);
        }
    }

    /**
     * Looks up the preview and name views once, so a bind only sets their content.
     */
    static class ThemeHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView preview;
        final TextView themeName;

        ThemeHolder(View itemView) {
            super(itemView);
            preview = (SimpleDraweeView) itemView.findViewById(R.id.theme_preview);
            themeName = (TextView) itemView.findViewById(R.id.theme_name);
        }
    }

    /**
     * onBindViewHolder does nothing for ads, so the ad view is built here, once per holder, and a
     * recycled holder keeps the same ad view. It uses the application context and the ad slot
     * AdConfigs.AD_THEME_ONE. The load, click and error callbacks are empty, so the row stays the
     * same whatever the ad does.
     */
    static class AdHolder extends RecyclerView.ViewHolder {
        AdHolder(View itemView) {
            super(itemView);
            AnimateLoadingView adView = new AnimateLoadingView(itemView.getContext().getApplicationContext(),
                    new BaseContainerView(itemView.getContext().getApplicationContext()), AdConfigs.AD_THEME_ONE,
                    new IAdViewCallBackListener() {
                        @Override
                        public void adviewLoad(AdBaseView adView) {
                        }

                        @Override
                        public void adviewClick(AdBaseView adView) {
                        }

                        @Override
                        public void adviewLoadError(AdBaseView adView) {
                        }
                    });
            ((RelativeLayout) itemView).addView(adView);
            // RelativeLayout.addView makes sure the child carries RelativeLayout.LayoutParams, so
            // this cast is safe only after addView. The earlier cast needs item_ad's root to be a
            // RelativeLayout. setLayoutParams then reapplies the params so the centring rule takes
            // effect.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adView.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            adView.setLayoutParams(lp);
        }
    }
}
