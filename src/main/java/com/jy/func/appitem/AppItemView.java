/*
 * Builds a fixed-height list row that shows one app: an icon on the left, a text column beside it,
 * and a state button pinned to the right. The constructor assembles all children inside one white
 * RelativeLayout, which is the only child of this vertical LinearLayout. The title, size, price
 * and subtitle fields are not set in the constructor body; they are set as side effects of the
 * factory methods that createInfoLayout calls. Callers fill in each app's data by getting the
 * views through the public getters and changing them.
 */
package com.jy.func.appitem;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jy.func.device.AssetReader;
import com.jy.func.device.DensityUtil;
import com.jy.func.widget.StateButton;

/**
 * Final so the view tree built in the constructor is the only layout; callers change content
 * through the getters, not by subclassing.
 */
public final class AppItemView extends LinearLayout {

    /**
     * Shares id 10001 with the info block's RIGHT_OF rule, so the icon must stay a direct child of
     * the same RelativeLayout as that block.
     */
    private ImageView icon;
    /**
     * Assigned by createTitleRow, so it is null until createInfoLayout has run in the constructor.
     */
    private TextView title;
    /**
     * Assigned by createPriceRow; it sits next to the install label inside the horizontal price
     * row.
     */
    private TextView price;
    /**
     * Assigned by createInfoLayout and starts with no text, so the line stays empty until a caller
     * sets it.
     */
    private TextView subtitle;
    /**
     * Assigned by createTitleRow and placed on the right end of the same row as the title.
     */
    private TextView size;
    private StateButton actionButton;

    /**
     * Returns the live view, not a copy, so setting an image here changes what the row displays.
     */
    public final ImageView getIcon() {
        return icon;
    }

    private StateButton getActionButton() {
        return actionButton;
    }

    public final TextView getTitle() {
        return title;
    }

    public final TextView getSubtitle() {
        return subtitle;
    }

    public final TextView getPrice() {
        return price;
    }

    public final TextView getSize() {
        return size;
    }

    /**
     * The children must be built in this order because the info-layout factory stores the text
     * views into fields as it goes; the getters only return non-null values once the constructor
     * finishes.
     */
    public AppItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        // Holds every visible child. Its height is fixed at 76dp, converted to pixels through
        // DensityUtil, so every row in a list has the same height whatever its text.
        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(context, 76)));

        //新建应用软件图标
        icon = createIcon();
        // Both the icon and the info block are added to rl because RIGHT_OF only resolves against
        // a sibling in the same RelativeLayout.
        rl.addView(icon);

        //添加软件资讯视图
        rl.addView(createInfoLayout());

        //新建操作按钮
        actionButton = createActionButton();
        rl.addView(actionButton);

        // Paints only the inner row white; the outer LinearLayout keeps its own background.
        rl.setBackgroundColor(Color.rgb(255, 255, 255));
        this.addView(rl);
    }


    /**
     * Creates the right-hand button and gives it the full row height, so its touch area spans the
     * whole 76dp height.
     */
    private StateButton createActionButton() {
        StateButton tmpActionButton = new StateButton(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT height, the bottom rule has no visible effect; the right rule is what
        // pins the button to the row's edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tmpActionButton.setLayoutParams(params);
        // No shown rule refers to id 10002; it only has to stay distinct from the icon's 10001.
        tmpActionButton.setId(10002);
        return tmpActionButton;
    }

    /**
     * Creates the 52dp by 52dp icon. Vertically centred in the 76dp row, it leaves 12dp above and
     * below.
     */
    private ImageView createIcon() {
        ImageView tmpIcon = new ImageView(getContext());
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
                DensityUtil.dpToPx(getContext(), 52),
                DensityUtil.dpToPx(getContext(),52));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Together with the 8dp margin on the info block, the text starts at 16 + 52 + 8 = 76dp
        // from the row's left edge.
        params.leftMargin=DensityUtil.dpToPx(getContext(), 16);
        tmpIcon.setLayoutParams(params);
        // FIT_XY stretches any image to fill the square box, so images that are not square are
        // distorted rather than letterboxed.
        tmpIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        // The icon shows this bundled asset until a caller replaces it through getIcon().
        tmpIcon.setImageDrawable(AssetReader.loadDrawable(getContext(), "default_icon.png"));
        // Must match the 10001 used by rootParams.addRule(RIGHT_OF, …) in createInfoLayout;
        // changing one without the other would place the text over the icon.
        tmpIcon.setId(10001);
        return tmpIcon;
    }

    /**
     * 应用资讯的布局
     * @return RelativeLayout
     */
    private RelativeLayout createInfoLayout(){
        // Wraps the vertical column so the whole text block can be positioned as one sibling of
        // the icon inside rl.
        RelativeLayout root = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams rootParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        rootParams.addRule(RelativeLayout.RIGHT_OF, 10001);
        rootParams.leftMargin = DensityUtil.dpToPx(getContext(), 8);
        root.setLayoutParams(rootParams);

        // Stacks three rows from top to bottom: the title and size row, the price row, and the
        // subtitle.
        LinearLayout column = new LinearLayout(getContext());
        LinearLayout.LayoutParams colParams =
                new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setLayoutParams(colParams);

        // Each create call below also writes a field: title and size here, price in
        // createPriceRow, and subtitle directly.
        RelativeLayout titleRow = createTitleRow();
        column.addView(titleRow);


        LinearLayout priceRow = createPriceRow();
        column.addView(priceRow);

        subtitle=createSubtitleView();
        column.addView(subtitle);

        root.addView(column);
        return root;
    }


    private LinearLayout createTextColumn() {
        LinearLayout column = new LinearLayout(getContext());
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setLayoutParams(params);

        RelativeLayout row = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams rowParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.addRule(RelativeLayout.RIGHT_OF, 10001);
        rowParams.leftMargin = DensityUtil.dpToPx(getContext(), 8);
        row.setLayoutParams(rowParams);
        column.addView(row);

        title = new TextView(getContext());
        RelativeLayout.LayoutParams titleParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtil.dpToPx(getContext(), 10);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        title.setLayoutParams(titleParams);
        title.setText("小米");
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        row.addView(title);


        RelativeLayout.LayoutParams sizeTitleParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        sizeTitleParams.topMargin = DensityUtil.dpToPx(getContext(), 10);
        sizeTitleParams.rightMargin = DensityUtil.dpToPx(getContext(), 80);
        sizeTitleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        size = new TextView(getContext());
        size.setLayoutParams(sizeTitleParams);
        size.setText("30MB");
        size.setTextSize(14);
        size.setTextColor(Color.rgb(114, 114, 114));
        row.addView(size);

        LinearLayout row2 = new LinearLayout(getContext());
        LinearLayout.LayoutParams priceRowParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        row2.setLayoutParams(priceRowParams);
        row2.setOrientation(LinearLayout.HORIZONTAL);

        TextView installTitle = new TextView(getContext());
        LinearLayout.LayoutParams installTitleParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        installTitleParams.topMargin = DensityUtil.dpToPx(getContext(), 1);
        installTitle.setLayoutParams(installTitleParams);
        installTitle.setText("安装或试用送");
        installTitle.setTextSize(14);
        installTitle.setTextColor(Color.rgb(253, 196, 16));
        row2.addView(installTitle);

        price = new TextView(getContext());
        LinearLayout.LayoutParams priceTitleParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        priceTitleParams.topMargin = DensityUtil.dpToPx(getContext(), 1);
        price.setLayoutParams(priceTitleParams);
        price.setText("3000趣币");
        price.setTextSize(14);
        price.setTextColor(Color.rgb(253, 0, 0));
        row2.addView(price);

        column.addView(row2);

        subtitle = new TextView(getContext());
        LinearLayout.LayoutParams subtitleParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        subtitleParams.topMargin = DensityUtil.dpToPx(getContext(), 1);
        subtitle.setLayoutParams(subtitleParams);
        subtitle.setTextSize(14);
        subtitle.setTextColor(Color.rgb(114, 114, 114));
        column.addView(subtitle);
        return column;
    }


    /**
     * 应用名行
     * @return RelativeLayout
     * 创建的含有name和size的行
     */
    private RelativeLayout createTitleRow(){
        // A RelativeLayout is used so the title can align to the left edge and the size to the
        // right edge of the same row.
        RelativeLayout titleRow=new RelativeLayout(getContext());
        RelativeLayout.LayoutParams rowParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.addRule(RelativeLayout.RIGHT_OF, 10001);
        rowParams.leftMargin = DensityUtil.dpToPx(getContext(), 8);
        titleRow.setLayoutParams(rowParams);
        // Assigns the field as well as adding the view, which is what makes getTitle() return the
        // view on screen.
        title=createTitleView();
        titleRow.addView(title);
        size= createSizeView();
        titleRow.addView(size);
        return titleRow;
    }

    /**
     *应用标题
     * @return TextView
     */
    private TextView createTitleView(){
        TextView titleTextView=new TextView(getContext());
        RelativeLayout.LayoutParams titleParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 10dp top margin matches the size view's, so both texts in the row share the same
        // baseline offset.
        titleParams.topMargin = DensityUtil.dpToPx(getContext(), 10);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleTextView.setLayoutParams(titleParams);
        titleTextView.setText("小米");
        // setTextSize(float) takes scaled pixels, so 16 here follows the user's font-size setting,
        // while the margins are density pixels.
        titleTextView.setTextSize(16);
        titleTextView.setTextColor(Color.BLACK);
        return titleTextView;
    }

    /**
     * 应用尺寸
     * @return TextView
     */
    private TextView createSizeView(){
        RelativeLayout.LayoutParams sizeTitleParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        sizeTitleParams.topMargin = DensityUtil.dpToPx(getContext(), 10);
        // Keeps the size text 80dp in from the row's right end, so it does not reach the far edge
        // of the row.
        sizeTitleParams.rightMargin = DensityUtil.dpToPx(getContext(), 80);
        sizeTitleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TextView sizeTextView = new TextView(getContext());
        sizeTextView.setLayoutParams(sizeTitleParams);
        sizeTextView.setText("30MB");
        sizeTextView.setTextSize(14);
        sizeTextView.setTextColor(Color.rgb(114, 114, 114));
        return sizeTextView;
    }

    /**
     * Has no default text, unlike the title and size views, so the subtitle takes no visible space
     * in content until set.
     */
    private TextView createSubtitleView(){
        TextView subTitleTextView=new TextView(getContext());
        LinearLayout.LayoutParams subtitleParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        subtitleParams.topMargin = DensityUtil.dpToPx(getContext(), 1);
        subTitleTextView.setLayoutParams(subtitleParams);
        subTitleTextView.setTextSize(14);
        subTitleTextView.setTextColor(Color.rgb(114, 114, 114));
        return subTitleTextView;
    }

    /**
     * A horizontal LinearLayout places the price directly after the install label, so the price
     * moves right as the label text grows.
     */
    private LinearLayout createPriceRow(){
        LinearLayout priceRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams priceRowParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        priceRow.setLayoutParams(priceRowParams);
        priceRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView installTitle=createInstallLabel();
        priceRow.addView(installTitle);
        // Assigns the price field so getPrice() exposes the red amount label, not the fixed label
        // before it.
        price=createPriceLabel();
        priceRow.addView(price);
        return priceRow;
    }

    /**
     * 创建指出安装或的试的标签栏
     */
    private TextView createInstallLabel(){
        // Only this label's text is fixed; no field keeps a reference to it, so callers cannot
        // change it after construction.
        TextView installTitle = new TextView(getContext());
        LinearLayout.LayoutParams installTitleParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        installTitleParams.topMargin = DensityUtil.dpToPx(getContext(), 1);
        installTitle.setLayoutParams(installTitleParams);
        installTitle.setText("安装或试用送");
        installTitle.setTextSize(14);
        installTitle.setTextColor(Color.rgb(253, 196, 16));
        return installTitle;
    }

    /**
     * 创建显示价格的标签栏
     */
    private TextView createPriceLabel(){
        // A 1dp top margin, the same as the install label, keeps both texts on one line height in
        // the horizontal row.
        TextView priceTextView = new TextView(getContext());
        LinearLayout.LayoutParams priceTitleParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        priceTitleParams.topMargin = DensityUtil.dpToPx(getContext(), 1);
        priceTextView.setLayoutParams(priceTitleParams);
        priceTextView.setText("3000趣币");
        priceTextView.setTextSize(14);
        priceTextView.setTextColor(Color.rgb(253, 0, 0));
        return priceTextView;
    }
}
