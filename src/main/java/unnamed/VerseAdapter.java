/*
 * Describes one row of a RecyclerView list, with its data in public fields that the fluent setters
 * fill before binding. bindView sets the image from displayType, then chooses a text source by
 * asking activity.settings about language. The Hi case and any unmatched language use firstTexts,
 * secondTexts and thirdTexts; Gj uses firstArray and its siblings; the foreign case uses
 * titleArray and subtitleArray. Each bind method fills the holder for ADHYAY or ANUKRAMANIKA from
 * the array slot at position, and unbindView clears what binding set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.SBGitaHi4.BaseAppCompatActivity;
import com.garnonex.SBGitaHi4.R;

import java.util.List;

public class VerseAdapter extends ListItemBase<VerseAdapter, VerseAdapter.VerseViewHolder> {
    public AppHelper.ScreenType displayType;
    /**
     * Index into every text array, so each array the chosen bind method reads must be longer than
     * position. Numbers shown to the user are position + 1.
     */
    public int position;
    public BaseAppCompatActivity activity;
    public String[] firstTexts;
    public String[] secondTexts;
    public String[] thirdTexts;

    public String[] firstArray;
    public String[] secondArray;
    public String[] thirdArray;
    public String[] titleArray;
    public String[] subtitleArray;
    public String language;

    public static class VerseViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ImageView imageView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView extraView;

        /**
         * Finds the image view and the three text views once per holder, so later binds reuse them
         * instead of searching the view tree.
         */
        public VerseViewHolder(View viewHolder) {
            super(viewHolder);
            this.root = viewHolder;
            if (this.imageView == null) {
                this.imageView = (ImageView) viewHolder.findViewById(R.id.imageView);
            }
            if (this.titleView == null) {
                this.titleView = (TextView) this.root.findViewById(R.id.tv_title);
            }
            if (this.subtitleView == null) {
                this.subtitleView = (TextView) this.root.findViewById(R.id.tv_sub_title);
            }
            if (this.extraView == null) {
                this.extraView = (TextView) this.root.findViewById(R.id.tv_extra_info);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_verse_recyclerview;
    }

    @Override
    public int getType() {
        return R.id.verse_mainLayout;
    }

    @Override
    public void bindView(VerseViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The activity must be set first, because settings and appHelper are read through it on
        // every bind.
        Context ctx = holder.itemView.getContext();
        //bind the view to the data
        holder.imageView.setImageResource(getImageResource());
        // pick the text set that matches the current language
        if(activity.settings.isHiLang(language)) {
            bindSecondTexts(holder, payloads, ctx);
        } else if (activity.settings.isGjLang(language)) {
            bindFirstTexts(holder, payloads, ctx);
        } else if(activity.settings.isForeignLang(language)) {
            bindAdhyay(holder, payloads, ctx);
        } else {
            bindSecondTexts(holder, payloads, ctx);
        }
    }

    /**
     * For ADHYAY at position 2, the title shows the title and subtitle entries at index 2 on two
     * lines, and the subtitle ends in " 3". The extra text is a label, then " 3. ", then the
     * localized array item for index 2. For ANUKRAMANIKA only the title is filled, and the other
     * two views are removed from the layout.
     */
    public final void bindAdhyay(VerseViewHolder holder, List<Object> payloads, Context ctx) {
        if (displayType == AppHelper.ScreenType.ADHYAY) {
            // Made visible again because a recycled holder may last have been bound as
            // ANUKRAMANIKA, which sets these views to GONE.
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.extraView.setVisibility(View.VISIBLE);
            holder.titleView.setText(titleArray[position] + "\n" + subtitleArray[position]);
            holder.subtitleView.setText("          - " + activity.settings.getLabel2131820594(ctx) +" " + (position + 1));
            holder.extraView.setText(activity.settings.getLocalizedLabel(ctx, language) +" " + (position+1) + ". " + activity.settings.getLocalizedArrayItem(ctx.getResources(), position, language));
        } else if (displayType == AppHelper.ScreenType.ANUKRAMANIKA) {
            holder.subtitleView.setVisibility(View.GONE);
            holder.extraView.setVisibility(View.GONE);
            holder.titleView.setText(activity.settings.getLabel2131821106(ctx) + " (" + activity.settings.getLocalizedTitle(ctx, language) + ") " + (position+1));
        }
    }

    public final void bindFirstTexts(VerseViewHolder holder, List<Object> payloads, Context ctx) {
        if (displayType == AppHelper.ScreenType.ADHYAY) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(activity.settings.getPairedText(firstArray, secondArray, position));
            holder.subtitleView.setText(activity.settings.getCountLabel(activity.getResources(), position));
        } else if (displayType == AppHelper.ScreenType.ANUKRAMANIKA) {
            holder.titleView.setText(activity.settings.getGujaratiRefTitle(thirdArray, activity.getResources(), position));
        }
        // On devices that appHelper flags as legacy for this script, the Gujarati font from assets
        // is applied to the title and subtitle on every bind.
        if(activity.appHelper.isGujaratiLegacyDevice()) {
            holder.titleView.setTypeface(activity.appHelper.getGujaratiFont(ctx.getAssets()));
            holder.subtitleView.setTypeface(activity.appHelper.getGujaratiFont(ctx.getAssets()));
        }
    }

    public final void bindSecondTexts(VerseViewHolder holder, List<Object> payloads, Context ctx) {
        if (displayType == AppHelper.ScreenType.ADHYAY) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(activity.settings.getPairedText(firstTexts, secondTexts, position));
            holder.subtitleView.setText(activity.settings.getRefText(activity.getResources(), position));
        } else if (displayType == AppHelper.ScreenType.ANUKRAMANIKA) {
            holder.titleView.setText(activity.settings.getYText(thirdTexts, activity.getResources(), position));
        }
        // The same font handling as bindFirstTexts, using the NOTOSANSDEVANAGARIREGULAR family
        // from AppHelper.
        if(activity.appHelper.isLegacyDevice()) {
            holder.titleView.setTypeface(activity.appHelper.getFont(ctx.getAssets(), AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR));
            holder.subtitleView.setTypeface(activity.appHelper.getFont(ctx.getAssets(), AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR));
        }
    }

    /**
     * Every display type except ANUKRAMANIKA gets the adhyaya1 drawable. A null displayType throws
     * NullPointerException at the switch.
     */
    public final int getImageResource() {
        //switch statement for different case for different displayTypes
        int resId = R.drawable.adhyaya1;
        switch (displayType) {
            case ANUKRAMANIKA:
                resId = R.drawable.anukramanika_circle;
                break;
        }
        return resId;
    }

    @Override
    public void unbindView(VerseViewHolder holder) {
        super.unbindView(holder);
        // Clears the image and texts so a recycled holder shows nothing stale before its next
        // bind.
        holder.imageView.setImageDrawable(null);
        holder.titleView.setText(null);
        holder.subtitleView.setText(null);
        holder.extraView.setText(null);
    }

    @Override
    public VerseViewHolder createViewHolder(View v) {
        return new VerseViewHolder(v);
    }

    /**
     * Each setter stores its argument by reference, arrays included, and returns this so calls can
     * be chained.
     */
    public VerseAdapter setActivity(BaseAppCompatActivity activity) {
        this.activity = activity;
        return this;
    }

    public VerseAdapter setTitleArrays(String[] titleArray, String[] subtitleArray) {
        this.titleArray = titleArray;
        this.subtitleArray = subtitleArray;
        return this;
    }
    public VerseAdapter setFirstArrays(String[] firstArray, String[] secondArray, String[] thirdArray) {
        this.firstArray = firstArray;
        this.secondArray = secondArray;
        this.thirdArray = thirdArray;
        return this;
    }

    public VerseAdapter setSecondArrays(String[] firstTexts, String[] secondTexts, String[] thirdTexts) {
        this.firstTexts = firstTexts;
        this.secondTexts = secondTexts;
        this.thirdTexts = thirdTexts;
        return this;
    }

    public VerseAdapter setLanguage(String language) {
        this.language = language;
        return this;
    }

    public VerseAdapter setDisplayType(AppHelper.ScreenType displayType) {
        this.displayType = displayType;
        return this;
    }

    public VerseAdapter setPosition(int position) {
        this.position = position;
        return this;
    }
}
