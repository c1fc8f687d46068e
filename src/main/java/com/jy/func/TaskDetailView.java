/*
 * Builds, entirely in code, a vertical detail screen for one install-and-try task. At the top is a
 * fixed header row with an icon under a mask, a name, a reward line, a size line and a download
 * button. Below it is a scroll area holding a bordered task box with two step rows, a strip of two
 * screenshots, and a fixed-height description box with a web view and a button. The constructor
 * creates and attaches the whole tree in one pass and keeps references to the views whose content
 * a caller can change, which the getters hand out. The private create methods rebuild the same
 * subtrees, or single pieces of them, without attaching them; the composite ones also write the
 * views they create into the shared fields, so each getter returns whichever view was assigned
 * last. Images come from AssetReader by asset name, sizes go through DensityUtil.dpToPx, and the
 * coin unit text is read from SharedPrefs whenever a step row is built.
 */
package com.jy.func;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.jy.func.device.AssetReader;
import com.jy.func.device.DensityUtil;
import com.jy.func.device.SharedPrefs;

/**
 * Extending LinearLayout makes the unqualified LayoutParams in this class mean
 * LinearLayout.LayoutParams, so every bare LayoutParams below carries margins and a weight field;
 * the RelativeLayout.LayoutParams used for rule-based placement are written out in full.
 */
public final class TaskDetailView extends LinearLayout {
	/**
	 * Creates every child and assigns all fourteen fields before returning, so each getter returns
	 * a non-null, attached view as soon as construction finishes; nothing is inflated from XML,
	 * and the only things read are the asset images and the stored coin unit.
	 */
	public TaskDetailView(Context context) {
		super(context);
		// The header is added before the scroll area, so the header stays fixed while only the
		// content below it scrolls.
		this.setOrientation(LinearLayout.VERTICAL);
		// -1 is MATCH_PARENT, so the screen asks to fill its parent in both directions; a parent
		// of another layout type generates its own params from these when the view is added.
		this.setLayoutParams(new LayoutParams(-1, -1));
		this.setBackgroundColor(Color.rgb(255, 255, 255));

		// A RelativeLayout holds the header because its three parts are placed by rules: the info
		// column to the right of the icon, and the button against the right edge.
		RelativeLayout headerLayout = new RelativeLayout(this.getContext());
		// Full width, and as tall as its tallest child plus margins: the 65 dp icon starting 1 dp
		// down reaches 66 dp, while the button reaches 16 + 40 = 56 dp, so the icon sets the
		// header height.
		LayoutParams headerLayoutParams = new LayoutParams(-1, -2);
		headerLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 11.0F);
		headerLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 12.0F);
		headerLayout.setLayoutParams(headerLayoutParams);

		FrameLayout iconFrame = new FrameLayout(this.getContext());
		// A fixed 65 by 65 dp square, inset 3 dp inside the header's own 11 dp left margin, so the
		// icon starts 14 dp from the screen edge.
		RelativeLayout.LayoutParams iconFrameParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this.getContext(), 65.0F), DensityUtil.dpToPx(this.getContext(), 65.0F));
		iconFrameParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 3.0F);
		iconFrameParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		// The id 10003 is what the info column's RIGHT_OF rule refers to; changing it here without
		// changing that rule leaves the column unanchored at the header's left edge, on top of the
		// icon.
		iconFrame.setId(10003);
		iconFrame.setLayoutParams(iconFrameParams);

		ImageView iconImage = new ImageView(this.getContext());
		RelativeLayout.LayoutParams iconImageParams = new RelativeLayout.LayoutParams(-1, -1);
		iconImage.setLayoutParams(iconImageParams);
		// FIT_XY stretches the drawable to the full 65 dp square regardless of its aspect ratio,
		// so a replacement icon of any size fills the frame exactly.
		iconImage.setScaleType(ScaleType.FIT_XY);
		// The bundled default icon stays until a drawable is set on the view returned by
		// getIconView.
		iconImage.setImageDrawable(AssetReader.loadDrawable(this.getContext(), "default_icon.png"));
		this.iconView = iconImage;
		iconFrame.addView(this.iconView);

		// The mask is added after the icon, and a FrameLayout draws later children on top, so the
		// mask overlays the icon; swapping the two addView calls would hide the mask under the
		// icon.
		ImageView iconMask = new ImageView(this.getContext());
		RelativeLayout.LayoutParams iconMaskParams = new RelativeLayout.LayoutParams(-1, -1);
		iconMask.setLayoutParams(iconMaskParams);
		iconMask.setScaleType(ScaleType.FIT_XY);
		iconMask.setImageDrawable(AssetReader.loadDrawable(this.getContext(), "icon_mask.png"));
		iconFrame.addView(iconMask);
		headerLayout.addView(iconFrame);

		LinearLayout infoLayout = new LinearLayout(this.getContext());
		// Wrap-content column anchored right of the icon frame with a 7 dp gap; its width follows
		// the longest of its three lines.
		RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
		infoLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 7.0F);
		infoLayoutParams.addRule(RelativeLayout.RIGHT_OF, 10003);
		infoLayout.setLayoutParams(infoLayoutParams);
		infoLayout.setOrientation(LinearLayout.VERTICAL);

		TextView nameText = new TextView(this.getContext());
		RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(-2, -2);
		nameTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 2.0F);
		nameText.setLayoutParams(nameTextParams);
		// Starts with a fixed literal name; the text shown can be replaced through getNameView.
		nameText.setText("小米");
		nameText.setTextSize(17.0F);
		this.nameView = nameText;
		infoLayout.addView(this.nameView);

		// The reward line is its own horizontal row, so the fixed prefix and the replaceable
		// amount sit side by side and the amount can change length without moving the prefix.
		LinearLayout priceRow = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams priceRowParams = new LinearLayout.LayoutParams(-2, -2);
		priceRowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		priceRow.setLayoutParams(priceRowParams);
		priceRow.setOrientation(LinearLayout.HORIZONTAL);

		TextView installText = new TextView(this.getContext());
		RelativeLayout.LayoutParams installTextParams = new RelativeLayout.LayoutParams(-2, -2);
		installText.setLayoutParams(installTextParams);
		installText.setText("安装试玩送");
		installText.setTextSize(14.0F);
		installText.setTextColor(Color.rgb(253, 196, 16));
		priceRow.addView(installText);

		TextView coinText = new TextView(this.getContext());
		RelativeLayout.LayoutParams coinTextParams = new RelativeLayout.LayoutParams(-2, -2);
		coinText.setLayoutParams(coinTextParams);
		coinText.setText("1000趣币");
		coinText.setTextSize(14.0F);
		coinText.setTextColor(Color.rgb(255, 0, 0));
		// Only the amount is kept in rewardView; the prefix in front of it is reachable through no
		// getter, so its text stays as built.
		this.rewardView = coinText;
		priceRow.addView(this.rewardView);
		infoLayout.addView(priceRow);

		// Same shape as the reward row: a fixed label followed by a value that sizeView exposes.
		LinearLayout sizeRow = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams sizeRowParams = new LinearLayout.LayoutParams(-2, -2);
		sizeRowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeRow.setLayoutParams(sizeRowParams);
		sizeRow.setOrientation(LinearLayout.HORIZONTAL);

		TextView sizeLabel = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeLabelParams = new RelativeLayout.LayoutParams(-2, -2);
		// The label and value each add a 1 dp top margin on top of the row's own 1 dp, so the size
		// text starts 2 dp below the reward row.
		sizeLabelParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeLabel.setLayoutParams(sizeLabelParams);
		sizeLabel.setText("大小:");
		sizeLabel.setTextSize(14.0F);
		sizeRow.addView(sizeLabel);

		TextView sizeText = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeTextParams = new RelativeLayout.LayoutParams(-2, -2);
		sizeTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeText.setLayoutParams(sizeTextParams);
		sizeText.setText("1.8MB");
		sizeText.setTextSize(14.0F);
		this.sizeView = sizeText;
		sizeRow.addView(this.sizeView);
		infoLayout.addView(sizeRow);
		headerLayout.addView(infoLayout);

		Button downloadButton = new Button(this.getContext());
		// A fixed 90 by 40 dp button, offset 16 dp from the header top, so it spans 16 to 56 dp
		// while the icon spans 1 to 66 dp.
		RelativeLayout.LayoutParams downloadButtonParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this.getContext(), 90.0F), DensityUtil.dpToPx(this.getContext(), 40.0F));
		downloadButtonParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 11.0F);
		downloadButtonParams.topMargin = DensityUtil.dpToPx(this.getContext(), 16.0F);
		// The button sits against the right edge, inset by its 11 dp right margin, which mirrors
		// the header's 11 dp left margin.
		downloadButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		downloadButton.setLayoutParams(downloadButtonParams);
		// A nine-patch background stretches only along its marked regions, so the button's edges
		// keep their shape at the fixed 90 by 40 dp size.
		downloadButton.setBackgroundDrawable(AssetReader.loadNinePatchDrawable(this.getContext(), "cyz_xiazaibtn.9.png"));
		downloadButton.setText("免费下载");
		downloadButton.setTextSize(12.0F);
		downloadButton.setTextColor(Color.rgb(255, 255, 255));
		// The two buttons carry different fixed integer tags, which getTag() returns, so one
		// shared click listener could tell them apart.
		downloadButton.setTag(1118482);
		// The local variable has the same name as the field, hence the explicit this. on the
		// assignment and in the addView call.
		this.downloadButton = downloadButton;
		headerLayout.addView(this.downloadButton);
		this.addView(headerLayout);

		// In the vertical root, a MATCH_PARENT height after the wrap-content header takes the
		// height left over, so the scroll area runs from 10 dp below the header to the bottom of
		// the screen.
		ScrollView scrollContainer = new ScrollView(this.getContext());
		LinearLayout.LayoutParams scrollContainerParams = new LinearLayout.LayoutParams(-1, -1);
		scrollContainerParams.topMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		scrollContainer.setLayoutParams(scrollContainerParams);
		scrollContainer.setBackgroundColor(Color.parseColor("#ffffff"));

		// A ScrollView accepts a single direct child, so every scrolling section is stacked inside
		// this one vertical column; adding a second child to the ScrollView itself throws an
		// exception.
		LinearLayout contentLayout = new LinearLayout(this.getContext());
		contentLayout.setLayoutParams(new LayoutParams(-1, -1));
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		// Bordered task box, inset 10 dp on each side and as tall as its content; the screenshot
		// strip below it has no side inset and runs edge to edge.
		LinearLayout taskLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams taskLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		taskLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		taskLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		taskLayout.setLayoutParams(taskLayoutParams);
		taskLayout.setOrientation(LinearLayout.VERTICAL);

		// One GradientDrawable supplies both the light fill and the border; the stroke width 1 is
		// raw pixels, not passed through dpToPx, so the border stays one physical pixel thick on
		// every screen density.
		GradientDrawable taskLayoutBackground = new GradientDrawable();
		taskLayoutBackground.setColor(Color.parseColor("#f7f7f7"));
		taskLayoutBackground.setStroke(1, Color.parseColor("#cdcdcd"));
		taskLayout.setBackgroundDrawable(taskLayoutBackground);
		taskLayout.setOrientation(LinearLayout.VERTICAL);

		// A 5 dp accent bar spanning the box's full width at its top, above the title.
		View accentBar = new View(this.getContext());
		LinearLayout.LayoutParams accentBarParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 5.0F));
		accentBar.setBackgroundColor(Color.parseColor("#1abc9c"));
		accentBar.setLayoutParams(accentBarParams);
		taskLayout.addView(accentBar);

		// The title, separator, step rows and warning all use a 20 dp left margin so their left
		// edges line up; change them together.
		TextView titleText = new TextView(this.getContext());
		LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(-2, -2);
		titleTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		titleTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		titleText.setLayoutParams(titleTextParams);
		titleText.setText("任务描述");
		titleText.setTextSize(19.0F);
		taskLayout.addView(titleText);

		// A 1 dp rule under the title, inset 20 dp on both sides, in the same grey as the box
		// border.
		View separator = new View(this.getContext());
		LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 1.0F));
		separatorParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		separatorParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separatorParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separator.setBackgroundColor(Color.parseColor("#cdcdcd"));
		separator.setLayoutParams(separatorParams);
		taskLayout.addView(separator);

		// Holds the two step rows; its 6 dp top margin adds to each row's own 6 dp, so the first
		// step sits 12 dp below the separator and the second 6 dp below the first.
		LinearLayout stepsLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams stepsLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		stepsLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		stepsLayout.setLayoutParams(stepsLayoutParams);
		stepsLayout.setOrientation(LinearLayout.VERTICAL);

		// Each step row runs left to right at natural widths: description text, then the amount,
		// then the coin unit.
		LinearLayout step1Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step1RowParams = new LinearLayout.LayoutParams(-1, -2);
		step1RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step1RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step1Row.setLayoutParams(step1RowParams);
		step1Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step1Text = new TextView(this.getContext());
		LayoutParams step1TextParams = new LayoutParams(-2, -2);
		step1Text.setLayoutParams(step1TextParams);
		step1Text.setText("1.首次下载并注册可获奖励");
		step1Text.setTextSize(14.0F);
		// The description literal is fixed here; step1View exposes it so the text can be replaced.
		this.step1View = step1Text;
		step1Row.addView(this.step1View);

		// The amount view starts with no text, so until setText is called on it the row shows the
		// description followed directly by the coin unit.
		TextView step1Reward = new TextView(this.getContext());
		LayoutParams step1RewardParams = new LayoutParams(-2, -2);
		step1Reward.setLayoutParams(step1RewardParams);
		step1Reward.setTextSize(14.0F);
		step1Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step1RewardView = step1Reward;
		step1Row.addView(this.step1RewardView);

		TextView coinUnit1 = new TextView(this.getContext());
		LayoutParams coinUnit1Params = new LayoutParams(-2, -2);
		// The 1 dp left margin is the only gap between the amount and the unit.
		coinUnit1Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit1.setLayoutParams(coinUnit1Params);
		// The unit comes from SharedPrefs.getStringWithDefault with a fixed key and the literal
		// unit as the last argument; it is read once here, so a later change to the stored value
		// shows only after the text is set again or the view is rebuilt.
		coinUnit1.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit1.setTextSize(14.0F);
		step1Row.addView(coinUnit1);
		stepsLayout.addView(step1Row);

		// Built the same way as the first row; only the description text and the fields it feeds
		// differ.
		LinearLayout step2Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step2RowParams = new LinearLayout.LayoutParams(-1, -2);
		step2RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step2RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step2Row.setLayoutParams(step2RowParams);
		step2Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step2Text = new TextView(this.getContext());
		LayoutParams step2TextParams = new LayoutParams(-2, -2);
		step2Text.setLayoutParams(step2TextParams);
		step2Text.setText("2.次日登录并试玩3分钟可获");
		step2Text.setTextSize(14.0F);
		this.step2View = step2Text;
		step2Row.addView(this.step2View);

		TextView step2Reward = new TextView(this.getContext());
		LayoutParams step2RewardParams = new LayoutParams(-2, -2);
		step2Reward.setLayoutParams(step2RewardParams);
		step2Reward.setTextSize(14.0F);
		step2Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step2RewardView = step2Reward;
		step2Row.addView(this.step2RewardView);

		TextView coinUnit2 = new TextView(this.getContext());
		LayoutParams coinUnit2Params = new LayoutParams(-2, -2);
		coinUnit2Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit2.setLayoutParams(coinUnit2Params);
		// Same key and fallback as the first row, so both rows show the same unit.
		coinUnit2.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit2.setTextSize(14.0F);
		step2Row.addView(coinUnit2);
		stepsLayout.addView(step2Row);
		taskLayout.addView(stepsLayout);

		TextView warningText = new TextView(this.getContext());
		LayoutParams warningTextParams = new LayoutParams(-2, -2);
		warningTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		// The 10 dp bottom margin is the only space between the last line of the box and its lower
		// border.
		warningTextParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		warningTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		warningText.setLayoutParams(warningTextParams);
		warningText.setText("在未完成以上所有步骤前切勿卸载应用");
		warningText.setTextColor(Color.parseColor("#cdcdcd"));
		warningText.setTextSize(12.0F);
		taskLayout.addView(warningText);
		// The task box is the first child of the scrolling column, above the screenshots and the
		// description.
		contentLayout.addView(taskLayout);

		LinearLayout screenshotLayout = new LinearLayout(this.getContext());
		// Fixed 330 dp strip, full width, 12 dp below the task box; its grey background shows
		// around the two images through their margins.
		LayoutParams screenshotLayoutParams = new LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 330.0F));
		screenshotLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 12.0F);
		screenshotLayout.setLayoutParams(screenshotLayoutParams);
		screenshotLayout.setOrientation(LinearLayout.HORIZONTAL);
		screenshotLayout.setBackgroundColor(Color.parseColor("#ebebeb"));

		ImageView screenshotImage1 = new ImageView(this.getContext());
		// WRAP_CONTENT width with weight 1 on both images: the strip measures each at its content
		// width, then splits the leftover width equally. With no drawables set both measure 0 and
		// end equal; once images of different intrinsic widths are set, the wider one also ends
		// wider.
		LinearLayout.LayoutParams screenshotImage1Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// The margins are computed once in pixels and shared by both images. Example, if dpToPx
		// gives 48 for 16 and 60 for 20 on a 1080 px wide screen: outer 48 + 48 and inner 24 + 24
		// leave 936 px, so the two empty images get 468 px each, and each is 330 dp minus 40 dp of
		// vertical margin tall.
		int margin16 = DensityUtil.dpToPx(this.getContext(), 16.0F);
		int margin20 = DensityUtil.dpToPx(this.getContext(), 20.0F);
		// Half the side margin on the inner edge, so the two halves meet as a gap equal to the
		// outer margin; integer division drops an odd pixel, so 21 px becomes 10 + 10 = 20 px
		// between the images.
		screenshotImage1Params.setMargins(margin16, margin20, margin16 / 2, margin20);
		screenshotImage1Params.weight = 1.0F;
		screenshotImage1.setLayoutParams(screenshotImage1Params);
		// FIT_XY stretches each screenshot to its slot, so an image of another aspect ratio is
		// distorted rather than letterboxed.
		screenshotImage1.setScaleType(ScaleType.FIT_XY);
		this.screenshotView1 = screenshotImage1;
		screenshotLayout.addView(this.screenshotView1);

		ImageView screenshotImage2 = new ImageView(this.getContext());
		LinearLayout.LayoutParams screenshotImage2Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Mirror of the first image's margins: half on the left, full on the right.
		screenshotImage2Params.setMargins(margin16 / 2, margin20, margin16, margin20);
		screenshotImage2Params.weight = 1.0F;
		screenshotImage2.setLayoutParams(screenshotImage2Params);
		screenshotImage2.setScaleType(ScaleType.FIT_XY);
		this.screenshotView2 = screenshotImage2;
		screenshotLayout.addView(this.screenshotView2);
		contentLayout.addView(screenshotLayout);

		RelativeLayout descriptionLayout = new RelativeLayout(this.getContext());
		// Fixed 120 dp tall, with 15 dp clear above and below and 10 dp at each side; the box
		// never grows past 120 dp, however long the web content is.
		LinearLayout.LayoutParams descriptionLayoutParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 120.0F));
		descriptionLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		descriptionLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		descriptionLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionLayoutParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionLayout.setLayoutParams(descriptionLayoutParams);

		TextView descriptionTitle = new TextView(this.getContext());
		LayoutParams descriptionTitleParams = new LayoutParams(-2, -2);
		descriptionTitleParams.topMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionTitle.setLayoutParams(descriptionTitleParams);
		// The id 10004 anchors the web view's BELOW rule; change both together.
		descriptionTitle.setId(10004);
		descriptionTitle.setText("简介:");
		descriptionTitle.setTextSize(16.0F);
		descriptionLayout.addView(descriptionTitle);

		// The web view sits 2 dp below the title and wraps its content; nothing is loaded into it
		// here, so its page is whatever is loaded through getDescriptionWebView.
		WebView descriptionWebView = new WebView(this.getContext());
		RelativeLayout.LayoutParams descriptionWebViewParams = new RelativeLayout.LayoutParams(-2, -2);
		descriptionWebViewParams.topMargin = DensityUtil.dpToPx(this.getContext(), 2.0F);
		descriptionWebViewParams.addRule(RelativeLayout.BELOW, 10004);
		descriptionWebView.setLayoutParams(descriptionWebViewParams);
		this.descriptionWebView = descriptionWebView;
		descriptionLayout.addView(this.descriptionWebView);

		Button detailButton = new Button(this.getContext());
		// A full-width, 20 dp bar pinned to the bottom of the 120 dp box, covering 100 to 120 dp;
		// being added after the web view, it is drawn over any part of the page that reaches that
		// far.
		RelativeLayout.LayoutParams detailButtonParams = new RelativeLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 20.0F));
		detailButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		detailButton.setLayoutParams(detailButtonParams);
		// A plain drawable rather than a nine-patch, so the whole asset is scaled to the full box
		// width and 20 dp height.
		detailButton.setBackgroundDrawable(AssetReader.loadDrawable(this.getContext(), "cyz_introduction_Button.png"));
		detailButton.setTag(1118485);
		this.detailButton = detailButton;
		descriptionLayout.addView(this.detailButton);
		// The whole box is kept as well, so it can be reached as one unit through
		// getDescriptionLayout.
		this.descriptionLayout = descriptionLayout;
		contentLayout.addView(this.descriptionLayout);
		// The finished column goes into the ScrollView, and the ScrollView into the root last,
		// below the header.
		scrollContainer.addView(contentLayout);
		this.addView(scrollContainer);
	}

	/**
	 * References into the tree, set by the constructor and overwritten by the composite create
	 * methods below; each getter returns whatever reference is current.
	 */
	private ImageView iconView;
	private TextView nameView;
	private TextView rewardView;
	private TextView sizeView;
	private Button downloadButton;
	private TextView step1View;
	private TextView step2View;
	/**
	 * Both amount views start empty; step1View and step2View hold the description texts placed in
	 * front of them.
	 */
	private TextView step1RewardView;
	private TextView step2RewardView;
	private ImageView screenshotView1;
	private ImageView screenshotView2;
	private WebView descriptionWebView;
	private Button detailButton;
	private RelativeLayout descriptionLayout;

	/**
	 * Returns the icon image, which sits under a separate mask image that has no field and stays
	 * as built.
	 */
	public final ImageView getIconView() {
		return this.iconView;
	}

	public final TextView getNameView() {
		return this.nameView;
	}

	public final TextView getRewardView() {
		return this.rewardView;
	}

	public final TextView getSizeView() {
		return this.sizeView;
	}

	/**
	 * No click listener is set on this button in this class, so one has to be attached through
	 * this getter for a tap to do anything.
	 */
	public final Button getDownloadButton() {
		return this.downloadButton;
	}

	public final TextView getStep1View() {
		return this.step1View;
	}

	public final TextView getStep2View() {
		return this.step2View;
	}

	/**
	 * Returns the first step's amount view, which has no text until one is set.
	 */
	public final TextView getStep1RewardView() {
		return this.step1RewardView;
	}

	public final TextView getStep2RewardView() {
		return this.step2RewardView;
	}

	/**
	 * Left image of the strip; neither screenshot has a drawable until one is set, and both keep
	 * the FIT_XY stretching.
	 */
	public final ImageView getScreenshotView1() {
		return this.screenshotView1;
	}

	public final ImageView getScreenshotView2() {
		return this.screenshotView2;
	}

	/**
	 * Returns the description web view; in this class no page is loaded and no settings are
	 * changed on it.
	 */
	public final WebView getDescriptionWebView() {
		return this.descriptionWebView;
	}

	/**
	 * Like the download button, the detail button gets no click listener in this class.
	 */
	public final Button getDetailButton() {
		return this.detailButton;
	}

	/**
	 * Returns the fixed-height box holding the description title, web view and detail button
	 * together.
	 */
	public final RelativeLayout getDescriptionLayout() {
		return this.descriptionLayout;
	}

	/**
	 * Rebuilds the header row as the constructor does and returns it unattached; it also stores
	 * the new icon, name, reward, size and button views into their fields, so after a call the
	 * getters return these views even if the row is never added anywhere.
	 */
	private RelativeLayout createHeaderLayout() {
		RelativeLayout rowLayout = new RelativeLayout(this.getContext());
		LayoutParams rowLayoutParams = new LayoutParams(-1, -2);
		rowLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 11.0F);
		rowLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 12.0F);
		rowLayout.setLayoutParams(rowLayoutParams);

		FrameLayout iconFrame = new FrameLayout(this.getContext());
		RelativeLayout.LayoutParams iconFrameParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this.getContext(), 65.0F), DensityUtil.dpToPx(this.getContext(), 65.0F));
		iconFrameParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 3.0F);
		iconFrameParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		// RIGHT_OF rules resolve only among siblings of one RelativeLayout, so this id anchors
		// this row's own info column even if another view elsewhere also carries 10003.
		iconFrame.setId(10003);
		iconFrame.setLayoutParams(iconFrameParams);

		ImageView iconImage = new ImageView(this.getContext());
		RelativeLayout.LayoutParams iconImageParams = new RelativeLayout.LayoutParams(-1, -1);
		iconImage.setLayoutParams(iconImageParams);
		iconImage.setScaleType(ScaleType.FIT_XY);
		iconImage.setImageDrawable(AssetReader.loadDrawable(this.getContext(), "default_icon.png"));
		this.iconView = iconImage;
		iconFrame.addView(this.iconView);

		ImageView iconMask = new ImageView(this.getContext());
		RelativeLayout.LayoutParams iconMaskParams = new RelativeLayout.LayoutParams(-1, -1);
		iconMask.setLayoutParams(iconMaskParams);
		iconMask.setScaleType(ScaleType.FIT_XY);
		iconMask.setImageDrawable(AssetReader.loadDrawable(this.getContext(), "icon_mask.png"));
		iconFrame.addView(iconMask);
		rowLayout.addView(iconFrame);

		LinearLayout infoLayout = new LinearLayout(this.getContext());
		RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
		infoLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 7.0F);
		infoLayoutParams.addRule(RelativeLayout.RIGHT_OF, 10003);
		infoLayout.setLayoutParams(infoLayoutParams);
		infoLayout.setOrientation(LinearLayout.VERTICAL);

		TextView nameText = new TextView(this.getContext());
		RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(-2, -2);
		nameTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 2.0F);
		nameText.setLayoutParams(nameTextParams);
		nameText.setText("小米");
		nameText.setTextSize(17.0F);
		this.nameView = nameText;
		infoLayout.addView(this.nameView);

		LinearLayout priceRow = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams priceRowParams = new LinearLayout.LayoutParams(-2, -2);
		priceRowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		priceRow.setLayoutParams(priceRowParams);
		priceRow.setOrientation(LinearLayout.HORIZONTAL);

		TextView installText = new TextView(this.getContext());
		RelativeLayout.LayoutParams installTextParams = new RelativeLayout.LayoutParams(-2, -2);
		installText.setLayoutParams(installTextParams);
		installText.setText("安装试玩送");
		installText.setTextSize(14.0F);
		installText.setTextColor(Color.rgb(253, 196, 16));
		priceRow.addView(installText);

		TextView coinText = new TextView(this.getContext());
		RelativeLayout.LayoutParams coinTextParams = new RelativeLayout.LayoutParams(-2, -2);
		coinText.setLayoutParams(coinTextParams);
		coinText.setText("1000趣币");
		coinText.setTextSize(14.0F);
		coinText.setTextColor(Color.rgb(255, 0, 0));
		this.rewardView = coinText;
		priceRow.addView(this.rewardView);
		infoLayout.addView(priceRow);

		LinearLayout sizeRow = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams sizeRowParams = new LinearLayout.LayoutParams(-2, -2);
		sizeRowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeRow.setLayoutParams(sizeRowParams);
		sizeRow.setOrientation(LinearLayout.HORIZONTAL);

		TextView sizeLabel = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeLabelParams = new RelativeLayout.LayoutParams(-2, -2);
		sizeLabelParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeLabel.setLayoutParams(sizeLabelParams);
		sizeLabel.setText("大小:");
		sizeLabel.setTextSize(14.0F);
		sizeRow.addView(sizeLabel);

		TextView sizeText = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeTextParams = new RelativeLayout.LayoutParams(-2, -2);
		sizeTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeText.setLayoutParams(sizeTextParams);
		sizeText.setText("1.8MB");
		sizeText.setTextSize(14.0F);
		this.sizeView = sizeText;
		sizeRow.addView(this.sizeView);
		infoLayout.addView(sizeRow);
		rowLayout.addView(infoLayout);

		Button downloadButton = new Button(this.getContext());
		RelativeLayout.LayoutParams downloadButtonParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this.getContext(), 90.0F), DensityUtil.dpToPx(this.getContext(), 40.0F));
		downloadButtonParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 11.0F);
		downloadButtonParams.topMargin = DensityUtil.dpToPx(this.getContext(), 16.0F);
		downloadButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		downloadButton.setLayoutParams(downloadButtonParams);
		downloadButton.setBackgroundDrawable(AssetReader.loadNinePatchDrawable(this.getContext(), "cyz_xiazaibtn.9.png"));
		downloadButton.setText("免费下载");
		downloadButton.setTextSize(12.0F);
		downloadButton.setTextColor(Color.rgb(255, 255, 255));
		downloadButton.setTag(1118482);
		this.downloadButton = downloadButton;
		rowLayout.addView(this.downloadButton);

		// The row carries LinearLayout params with 11 and 12 dp margins, matching the vertical
		// root that the constructor adds its header to.
		return rowLayout;
	}

	/**
	 * Returns the 65 dp icon frame with the icon under its mask and stores the new icon in
	 * iconView; the frame carries id 10003 and RelativeLayout params, so it is placed as in the
	 * header only inside a RelativeLayout.
	 */
	private FrameLayout createIconFrame() {
		FrameLayout iconFrame = new FrameLayout(this.getContext());
		RelativeLayout.LayoutParams iconFrameParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this.getContext(), 65.0F), DensityUtil.dpToPx(this.getContext(), 65.0F));
		iconFrameParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 3.0F);
		iconFrameParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		iconFrame.setId(10003);
		iconFrame.setLayoutParams(iconFrameParams);

		ImageView iconImage = new ImageView(this.getContext());
		RelativeLayout.LayoutParams iconImageParams = new RelativeLayout.LayoutParams(-1, -1);
		iconImage.setLayoutParams(iconImageParams);
		iconImage.setScaleType(ScaleType.FIT_XY);
		iconImage.setImageDrawable(AssetReader.loadDrawable(this.getContext(), "default_icon.png"));
		this.iconView = iconImage;
		iconFrame.addView(this.iconView);

		ImageView iconMask = new ImageView(this.getContext());
		RelativeLayout.LayoutParams iconMaskParams = new RelativeLayout.LayoutParams(-1, -1);
		iconMask.setLayoutParams(iconMaskParams);
		iconMask.setScaleType(ScaleType.FIT_XY);
		iconMask.setImageDrawable(AssetReader.loadDrawable(this.getContext(), "icon_mask.png"));
		iconFrame.addView(iconMask);

		return iconFrame;
	}

	/**
	 * Builds the icon image alone; unlike the composite builders it writes no field, so the
	 * returned view is reachable only through the caller's own reference.
	 */
	private ImageView createIconImage() {
		ImageView iconImage = new ImageView(this.getContext());
		RelativeLayout.LayoutParams iconImageParams = new RelativeLayout.LayoutParams(-1, -1);
		iconImage.setLayoutParams(iconImageParams);
		iconImage.setScaleType(ScaleType.FIT_XY);
		iconImage.setImageDrawable(AssetReader.loadDrawable(this.getContext(), "default_icon.png"));
		return iconImage;
	}

	/**
	 * Mask image with the same FIT_XY fill; to overlay an icon it must be added to the same frame
	 * after that icon.
	 */
	private ImageView createIconMaskImage() {
		ImageView iconMask = new ImageView(this.getContext());
		RelativeLayout.LayoutParams iconMaskParams = new RelativeLayout.LayoutParams(-1, -1);
		iconMask.setLayoutParams(iconMaskParams);
		iconMask.setScaleType(ScaleType.FIT_XY);
		iconMask.setImageDrawable(AssetReader.loadDrawable(this.getContext(), "icon_mask.png"));
		return iconMask;
	}

	/**
	 * Builds a download button identical to the header's, tag included, without storing it in the
	 * downloadButton field.
	 */
	private Button createDownloadButton() {
		Button downloadButton = new Button(this.getContext());
		RelativeLayout.LayoutParams downloadButtonParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this.getContext(), 90.0F), DensityUtil.dpToPx(this.getContext(), 40.0F));
		downloadButtonParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 11.0F);
		downloadButtonParams.topMargin = DensityUtil.dpToPx(this.getContext(), 16.0F);
		// ALIGN_PARENT_RIGHT only works when the button is added to a RelativeLayout.
		downloadButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		downloadButton.setLayoutParams(downloadButtonParams);
		downloadButton.setBackgroundDrawable(AssetReader.loadNinePatchDrawable(this.getContext(), "cyz_xiazaibtn.9.png"));
		downloadButton.setText("免费下载");
		downloadButton.setTextSize(12.0F);
		downloadButton.setTextColor(Color.rgb(255, 255, 255));
		downloadButton.setTag(1118482);
		return downloadButton;
	}

	/**
	 * Builds the name, reward and size column and stores nameView, rewardView and sizeView; its
	 * RIGHT_OF rule takes effect only inside a RelativeLayout that also holds a sibling with id
	 * 10003, otherwise the column lands at the left edge.
	 */
	private LinearLayout createInfoLayout() {
		LinearLayout infoLayout = new LinearLayout(this.getContext());
		RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
		infoLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 7.0F);
		infoLayoutParams.addRule(RelativeLayout.RIGHT_OF, 10003);
		infoLayout.setLayoutParams(infoLayoutParams);
		infoLayout.setOrientation(LinearLayout.VERTICAL);

		TextView nameText = new TextView(this.getContext());
		RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(-2, -2);
		nameTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 2.0F);
		nameText.setLayoutParams(nameTextParams);
		nameText.setText("小米");
		nameText.setTextSize(17.0F);
		this.nameView = nameText;
		infoLayout.addView(this.nameView);

		LinearLayout priceRow = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams priceRowParams = new LinearLayout.LayoutParams(-2, -2);
		priceRowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		priceRow.setLayoutParams(priceRowParams);
		priceRow.setOrientation(LinearLayout.HORIZONTAL);

		TextView installText = new TextView(this.getContext());
		RelativeLayout.LayoutParams installTextParams = new RelativeLayout.LayoutParams(-2, -2);
		installText.setLayoutParams(installTextParams);
		installText.setText("安装试玩送");
		installText.setTextSize(14.0F);
		installText.setTextColor(Color.rgb(253, 196, 16));
		priceRow.addView(installText);

		TextView coinText = new TextView(this.getContext());
		RelativeLayout.LayoutParams coinTextParams = new RelativeLayout.LayoutParams(-2, -2);
		coinText.setLayoutParams(coinTextParams);
		coinText.setText("1000趣币");
		coinText.setTextSize(14.0F);
		coinText.setTextColor(Color.rgb(255, 0, 0));
		this.rewardView = coinText;
		priceRow.addView(this.rewardView);
		infoLayout.addView(priceRow);

		LinearLayout sizeRow = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams sizeRowParams = new LinearLayout.LayoutParams(-2, -2);
		sizeRowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeRow.setLayoutParams(sizeRowParams);
		sizeRow.setOrientation(LinearLayout.HORIZONTAL);

		TextView sizeLabel = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeLabelParams = new RelativeLayout.LayoutParams(-2, -2);
		sizeLabelParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeLabel.setLayoutParams(sizeLabelParams);
		sizeLabel.setText("大小:");
		sizeLabel.setTextSize(14.0F);
		sizeRow.addView(sizeLabel);

		TextView sizeText = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeTextParams = new RelativeLayout.LayoutParams(-2, -2);
		sizeTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeText.setLayoutParams(sizeTextParams);
		sizeText.setText("1.8MB");
		sizeText.setTextSize(14.0F);
		this.sizeView = sizeText;
		sizeRow.addView(this.sizeView);
		infoLayout.addView(sizeRow);

		return infoLayout;
	}

	/**
	 * Name text alone, with the header's 2 dp top margin and size 17; no field is written.
	 */
	private TextView createNameView() {
		TextView nameText = new TextView(this.getContext());
		RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(-2, -2);
		nameTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 2.0F);
		nameText.setLayoutParams(nameTextParams);
		nameText.setText("小米");
		nameText.setTextSize(17.0F);
		return nameText;
	}

	/**
	 * Builds the reward row, fixed prefix then amount, and stores the amount view in rewardView.
	 */
	private LinearLayout createSizeRowLayout() {
		LinearLayout priceRow = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams priceRowParams = new LinearLayout.LayoutParams(-2, -2);
		priceRowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		priceRow.setLayoutParams(priceRowParams);
		priceRow.setOrientation(LinearLayout.HORIZONTAL);

		TextView installText = new TextView(this.getContext());
		RelativeLayout.LayoutParams installTextParams = new RelativeLayout.LayoutParams(-2, -2);
		installText.setLayoutParams(installTextParams);
		installText.setText("安装试玩送");
		installText.setTextSize(14.0F);
		installText.setTextColor(Color.rgb(253, 196, 16));
		priceRow.addView(installText);

		TextView coinText = new TextView(this.getContext());
		RelativeLayout.LayoutParams coinTextParams = new RelativeLayout.LayoutParams(-2, -2);
		coinText.setLayoutParams(coinTextParams);
		coinText.setText("1000趣币");
		coinText.setTextSize(14.0F);
		coinText.setTextColor(Color.rgb(255, 0, 0));
		this.rewardView = coinText;
		priceRow.addView(this.rewardView);
		return priceRow;
	}

	/**
	 * Builds only the fixed prefix text of the reward row; no field is written.
	 */
	private TextView createSizeRowStep1Text() {
		TextView installText = new TextView(this.getContext());
		RelativeLayout.LayoutParams installTextParams = new RelativeLayout.LayoutParams(-2, -2);
		installText.setLayoutParams(installTextParams);
		installText.setText("安装试玩送");
		installText.setTextSize(14.0F);
		installText.setTextColor(Color.rgb(253, 196, 16));
		return installText;
	}

	/**
	 * Builds only the amount text of the reward row with its initial value; rewardView is not
	 * updated.
	 */
	private TextView createSizeRowStep2Text() {
		TextView coinText = new TextView(this.getContext());
		RelativeLayout.LayoutParams coinTextParams = new RelativeLayout.LayoutParams(-2, -2);
		coinText.setLayoutParams(coinTextParams);
		coinText.setText("1000趣币");
		coinText.setTextSize(14.0F);
		coinText.setTextColor(Color.rgb(255, 0, 0));
		return coinText;
	}

	/**
	 * Builds the size row, label then value, and stores the value in sizeView.
	 */
	private LinearLayout createSizeRowLayoutValues() {
		LinearLayout sizeRow = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams sizeRowParams = new LinearLayout.LayoutParams(-2, -2);
		sizeRowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeRow.setLayoutParams(sizeRowParams);
		sizeRow.setOrientation(LinearLayout.HORIZONTAL);

		TextView sizeLabel = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeLabelParams = new RelativeLayout.LayoutParams(-2, -2);
		sizeLabelParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeLabel.setLayoutParams(sizeLabelParams);
		sizeLabel.setText("大小:");
		sizeLabel.setTextSize(14.0F);
		sizeRow.addView(sizeLabel);

		TextView sizeText = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeTextParams = new RelativeLayout.LayoutParams(-2, -2);
		sizeTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeText.setLayoutParams(sizeTextParams);
		sizeText.setText("1.8MB");
		sizeText.setTextSize(14.0F);
		this.sizeView = sizeText;
		sizeRow.addView(this.sizeView);
		return sizeRow;
	}

	/**
	 * Size label alone with its 1 dp top margin; no field is written.
	 */
	private TextView createSizeLabel() {
		TextView sizeLabel = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeLabelParams = new RelativeLayout.LayoutParams(-2, -2);
		sizeLabelParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeLabel.setLayoutParams(sizeLabelParams);
		sizeLabel.setText("大小:");
		sizeLabel.setTextSize(14.0F);
		return sizeLabel;
	}

	/**
	 * Size value alone with its initial text; sizeView is not updated.
	 */
	private TextView createSizeValue() {
		TextView sizeText = new TextView(this.getContext());
		RelativeLayout.LayoutParams sizeTextParams = new RelativeLayout.LayoutParams(-2, -2);
		sizeTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		sizeText.setLayoutParams(sizeTextParams);
		sizeText.setText("1.8MB");
		sizeText.setTextSize(14.0F);
		return sizeText;
	}

	/**
	 * Rebuilds the whole scroll area as the constructor does, from task box to description box,
	 * and returns the ScrollView unattached. Along the way it overwrites the step, amount,
	 * screenshot, web view, detail button and description box fields and reads the coin unit from
	 * SharedPrefs twice.
	 */
	private ScrollView createScrollContainer() {
		ScrollView scrollContainer = new ScrollView(this.getContext());
		LinearLayout.LayoutParams scrollContainerParams = new LinearLayout.LayoutParams(-1, -1);
		scrollContainerParams.topMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		scrollContainer.setLayoutParams(scrollContainerParams);
		scrollContainer.setBackgroundColor(Color.parseColor("#ffffff"));

		LinearLayout contentLayout = new LinearLayout(this.getContext());
		contentLayout.setLayoutParams(new LayoutParams(-1, -1));
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout taskLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams taskLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		taskLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		taskLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		taskLayout.setLayoutParams(taskLayoutParams);
		taskLayout.setOrientation(LinearLayout.VERTICAL);

		GradientDrawable taskLayoutBackground = new GradientDrawable();
		taskLayoutBackground.setColor(Color.parseColor("#f7f7f7"));
		taskLayoutBackground.setStroke(1, Color.parseColor("#cdcdcd"));
		taskLayout.setBackgroundDrawable(taskLayoutBackground);
		taskLayout.setOrientation(LinearLayout.VERTICAL);

		View accentBar = new View(this.getContext());
		LinearLayout.LayoutParams accentBarParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 5.0F));
		accentBar.setBackgroundColor(Color.parseColor("#1abc9c"));
		accentBar.setLayoutParams(accentBarParams);
		taskLayout.addView(accentBar);

		TextView titleText = new TextView(this.getContext());
		LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(-2, -2);
		titleTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		titleTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		titleText.setLayoutParams(titleTextParams);
		titleText.setText("任务描述");
		titleText.setTextSize(19.0F);
		taskLayout.addView(titleText);

		View separator = new View(this.getContext());
		LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 1.0F));
		separatorParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		separatorParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separatorParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separator.setBackgroundColor(Color.parseColor("#cdcdcd"));
		separator.setLayoutParams(separatorParams);
		taskLayout.addView(separator);

		LinearLayout stepsLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams stepsLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		stepsLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		stepsLayout.setLayoutParams(stepsLayoutParams);
		stepsLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout step1Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step1RowParams = new LinearLayout.LayoutParams(-1, -2);
		step1RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step1RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step1Row.setLayoutParams(step1RowParams);
		step1Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step1Text = new TextView(this.getContext());
		LayoutParams step1TextParams = new LayoutParams(-2, -2);
		step1Text.setLayoutParams(step1TextParams);
		step1Text.setText("1.首次下载并注册可获奖励");
		step1Text.setTextSize(14.0F);
		this.step1View = step1Text;
		step1Row.addView(this.step1View);

		TextView step1Reward = new TextView(this.getContext());
		LayoutParams step1RewardParams = new LayoutParams(-2, -2);
		step1Reward.setLayoutParams(step1RewardParams);
		step1Reward.setTextSize(14.0F);
		step1Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step1RewardView = step1Reward;
		step1Row.addView(this.step1RewardView);

		TextView coinUnit1 = new TextView(this.getContext());
		LayoutParams coinUnit1Params = new LayoutParams(-2, -2);
		coinUnit1Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit1.setLayoutParams(coinUnit1Params);
		coinUnit1.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit1.setTextSize(14.0F);
		step1Row.addView(coinUnit1);
		stepsLayout.addView(step1Row);

		LinearLayout step2Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step2RowParams = new LinearLayout.LayoutParams(-1, -2);
		step2RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step2RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step2Row.setLayoutParams(step2RowParams);
		step2Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step2Text = new TextView(this.getContext());
		LayoutParams step2TextParams = new LayoutParams(-2, -2);
		step2Text.setLayoutParams(step2TextParams);
		step2Text.setText("2.次日登录并试玩3分钟可获");
		step2Text.setTextSize(14.0F);
		this.step2View = step2Text;
		step2Row.addView(this.step2View);

		TextView step2Reward = new TextView(this.getContext());
		LayoutParams step2RewardParams = new LayoutParams(-2, -2);
		step2Reward.setLayoutParams(step2RewardParams);
		step2Reward.setTextSize(14.0F);
		step2Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step2RewardView = step2Reward;
		step2Row.addView(this.step2RewardView);

		TextView coinUnit2 = new TextView(this.getContext());
		LayoutParams coinUnit2Params = new LayoutParams(-2, -2);
		coinUnit2Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit2.setLayoutParams(coinUnit2Params);
		coinUnit2.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit2.setTextSize(14.0F);
		step2Row.addView(coinUnit2);
		stepsLayout.addView(step2Row);
		taskLayout.addView(stepsLayout);

		TextView warningText = new TextView(this.getContext());
		LayoutParams warningTextParams = new LayoutParams(-2, -2);
		warningTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		warningTextParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		warningTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		warningText.setLayoutParams(warningTextParams);
		warningText.setText("在未完成以上所有步骤前切勿卸载应用");
		warningText.setTextColor(Color.parseColor("#cdcdcd"));
		warningText.setTextSize(12.0F);
		taskLayout.addView(warningText);
		contentLayout.addView(taskLayout);

		LinearLayout screenshotLayout = new LinearLayout(this.getContext());
		LayoutParams screenshotLayoutParams = new LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 330.0F));
		screenshotLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 12.0F);
		screenshotLayout.setLayoutParams(screenshotLayoutParams);
		screenshotLayout.setOrientation(LinearLayout.HORIZONTAL);
		screenshotLayout.setBackgroundColor(Color.parseColor("#ebebeb"));

		ImageView screenshotImage1 = new ImageView(this.getContext());
		LinearLayout.LayoutParams screenshotImage1Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		int margin16 = DensityUtil.dpToPx(this.getContext(), 16.0F);
		int margin20 = DensityUtil.dpToPx(this.getContext(), 20.0F);
		screenshotImage1Params.setMargins(margin16, margin20, margin16 / 2, margin20);
		screenshotImage1Params.weight = 1.0F;
		screenshotImage1.setLayoutParams(screenshotImage1Params);
		screenshotImage1.setScaleType(ScaleType.FIT_XY);
		this.screenshotView1 = screenshotImage1;
		screenshotLayout.addView(this.screenshotView1);

		ImageView screenshotImage2 = new ImageView(this.getContext());
		LinearLayout.LayoutParams screenshotImage2Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		screenshotImage2Params.setMargins(margin16 / 2, margin20, margin16, margin20);
		screenshotImage2Params.weight = 1.0F;
		screenshotImage2.setLayoutParams(screenshotImage2Params);
		screenshotImage2.setScaleType(ScaleType.FIT_XY);
		this.screenshotView2 = screenshotImage2;
		screenshotLayout.addView(this.screenshotView2);
		contentLayout.addView(screenshotLayout);

		RelativeLayout descriptionLayout = new RelativeLayout(this.getContext());
		LinearLayout.LayoutParams descriptionLayoutParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 120.0F));
		descriptionLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		descriptionLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		descriptionLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionLayoutParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionLayout.setLayoutParams(descriptionLayoutParams);

		TextView descriptionTitle = new TextView(this.getContext());
		LayoutParams descriptionTitleParams = new LayoutParams(-2, -2);
		descriptionTitleParams.topMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionTitle.setLayoutParams(descriptionTitleParams);
		descriptionTitle.setId(10004);
		descriptionTitle.setText("简介:");
		descriptionTitle.setTextSize(16.0F);
		descriptionLayout.addView(descriptionTitle);

		WebView descriptionWebView = new WebView(this.getContext());
		RelativeLayout.LayoutParams descriptionWebViewParams = new RelativeLayout.LayoutParams(-2, -2);
		descriptionWebViewParams.topMargin = DensityUtil.dpToPx(this.getContext(), 2.0F);
		descriptionWebViewParams.addRule(RelativeLayout.BELOW, 10004);
		descriptionWebView.setLayoutParams(descriptionWebViewParams);
		this.descriptionWebView = descriptionWebView;
		descriptionLayout.addView(this.descriptionWebView);

		Button detailButton = new Button(this.getContext());
		RelativeLayout.LayoutParams detailButtonParams = new RelativeLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 20.0F));
		detailButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		detailButton.setLayoutParams(detailButtonParams);
		detailButton.setBackgroundDrawable(AssetReader.loadDrawable(this.getContext(), "cyz_introduction_Button.png"));
		detailButton.setTag(1118485);
		this.detailButton = detailButton;
		descriptionLayout.addView(this.detailButton);
		this.descriptionLayout = descriptionLayout;
		contentLayout.addView(this.descriptionLayout);
		scrollContainer.addView(contentLayout);
		return scrollContainer;
	}

	/**
	 * Builds the same three sections as the scroll area, but in a plain vertical LinearLayout with
	 * no ScrollView. The outer column has no side margins, and the bordered part inset 10 dp on
	 * each side is the inner infoLayout. It overwrites the same fields as the scroll builder.
	 */
	private LinearLayout createTaskInfoFieldsLayout() {
		LinearLayout taskLayout = new LinearLayout(this.getContext());
		// MATCH_PARENT in both directions, so outside a scrolling parent any sections that run
		// past the available height are cut off at the bottom.
		LinearLayout.LayoutParams taskLayoutParams = new LinearLayout.LayoutParams(-1, -1);
		taskLayout.setLayoutParams(taskLayoutParams);
		taskLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout infoLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		infoLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		infoLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		infoLayout.setLayoutParams(infoLayoutParams);
		infoLayout.setOrientation(LinearLayout.VERTICAL);

		GradientDrawable infoBackground = new GradientDrawable();
		infoBackground.setColor(Color.parseColor("#f7f7f7"));
		infoBackground.setStroke(1, Color.parseColor("#cdcdcd"));
		infoLayout.setBackgroundDrawable(infoBackground);
		infoLayout.setOrientation(LinearLayout.VERTICAL);

		View accentBar = new View(this.getContext());
		LinearLayout.LayoutParams accentBarParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 5.0F));
		accentBar.setBackgroundColor(Color.parseColor("#1abc9c"));
		accentBar.setLayoutParams(accentBarParams);
		infoLayout.addView(accentBar);

		TextView titleText = new TextView(this.getContext());
		LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(-2, -2);
		titleTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		titleTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		titleText.setLayoutParams(titleTextParams);
		titleText.setText("任务描述");
		titleText.setTextSize(19.0F);
		infoLayout.addView(titleText);

		View separator = new View(this.getContext());
		LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 1.0F));
		separatorParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		separatorParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separatorParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separator.setBackgroundColor(Color.parseColor("#cdcdcd"));
		separator.setLayoutParams(separatorParams);
		infoLayout.addView(separator);

		LinearLayout stepsLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams stepsLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		stepsLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		stepsLayout.setLayoutParams(stepsLayoutParams);
		stepsLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout step1Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step1RowParams = new LinearLayout.LayoutParams(-1, -2);
		step1RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step1RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step1Row.setLayoutParams(step1RowParams);
		step1Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step1Text = new TextView(this.getContext());
		LayoutParams step1TextParams = new LayoutParams(-2, -2);
		step1Text.setLayoutParams(step1TextParams);
		step1Text.setText("1.首次下载并注册可获奖励");
		step1Text.setTextSize(14.0F);
		this.step1View = step1Text;
		step1Row.addView(this.step1View);

		TextView step1Reward = new TextView(this.getContext());
		LayoutParams step1RewardParams = new LayoutParams(-2, -2);
		step1Reward.setLayoutParams(step1RewardParams);
		step1Reward.setTextSize(14.0F);
		step1Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step1RewardView = step1Reward;
		step1Row.addView(this.step1RewardView);

		TextView coinUnit1 = new TextView(this.getContext());
		LayoutParams coinUnit1Params = new LayoutParams(-2, -2);
		coinUnit1Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit1.setLayoutParams(coinUnit1Params);
		coinUnit1.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit1.setTextSize(14.0F);
		step1Row.addView(coinUnit1);
		stepsLayout.addView(step1Row);

		LinearLayout step2Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step2RowParams = new LinearLayout.LayoutParams(-1, -2);
		step2RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step2RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step2Row.setLayoutParams(step2RowParams);
		step2Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step2Text = new TextView(this.getContext());
		LayoutParams step2TextParams = new LayoutParams(-2, -2);
		step2Text.setLayoutParams(step2TextParams);
		step2Text.setText("2.次日登录并试玩3分钟可获");
		step2Text.setTextSize(14.0F);
		this.step2View = step2Text;
		step2Row.addView(this.step2View);

		TextView step2Reward = new TextView(this.getContext());
		LayoutParams step2RewardParams = new LayoutParams(-2, -2);
		step2Reward.setLayoutParams(step2RewardParams);
		step2Reward.setTextSize(14.0F);
		step2Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step2RewardView = step2Reward;
		step2Row.addView(this.step2RewardView);

		TextView coinUnit2 = new TextView(this.getContext());
		LayoutParams coinUnit2Params = new LayoutParams(-2, -2);
		coinUnit2Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit2.setLayoutParams(coinUnit2Params);
		coinUnit2.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit2.setTextSize(14.0F);
		step2Row.addView(coinUnit2);
		stepsLayout.addView(step2Row);
		infoLayout.addView(stepsLayout);

		TextView warningText = new TextView(this.getContext());
		LayoutParams warningTextParams = new LayoutParams(-2, -2);
		warningTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		warningTextParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		warningTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		warningText.setLayoutParams(warningTextParams);
		warningText.setText("在未完成以上所有步骤前切勿卸载应用");
		warningText.setTextColor(Color.parseColor("#cdcdcd"));
		warningText.setTextSize(12.0F);
		infoLayout.addView(warningText);
		taskLayout.addView(infoLayout);

		LinearLayout screenshotLayout = new LinearLayout(this.getContext());
		LayoutParams screenshotLayoutParams = new LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 330.0F));
		screenshotLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 12.0F);
		screenshotLayout.setLayoutParams(screenshotLayoutParams);
		screenshotLayout.setOrientation(LinearLayout.HORIZONTAL);
		screenshotLayout.setBackgroundColor(Color.parseColor("#ebebeb"));

		ImageView screenshotImage1 = new ImageView(this.getContext());
		LinearLayout.LayoutParams screenshotImage1Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		int margin16 = DensityUtil.dpToPx(this.getContext(), 16.0F);
		int margin20 = DensityUtil.dpToPx(this.getContext(), 20.0F);
		screenshotImage1Params.setMargins(margin16, margin20, margin16 / 2, margin20);
		screenshotImage1Params.weight = 1.0F;
		screenshotImage1.setLayoutParams(screenshotImage1Params);
		screenshotImage1.setScaleType(ScaleType.FIT_XY);
		this.screenshotView1 = screenshotImage1;
		screenshotLayout.addView(this.screenshotView1);

		ImageView screenshotImage2 = new ImageView(this.getContext());
		LinearLayout.LayoutParams screenshotImage2Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		screenshotImage2Params.setMargins(margin16 / 2, margin20, margin16, margin20);
		screenshotImage2Params.weight = 1.0F;
		screenshotImage2.setLayoutParams(screenshotImage2Params);
		screenshotImage2.setScaleType(ScaleType.FIT_XY);
		this.screenshotView2 = screenshotImage2;
		screenshotLayout.addView(this.screenshotView2);
		taskLayout.addView(screenshotLayout);

		RelativeLayout descriptionLayout = new RelativeLayout(this.getContext());
		LinearLayout.LayoutParams descriptionLayoutParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 120.0F));
		descriptionLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		descriptionLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		descriptionLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionLayoutParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionLayout.setLayoutParams(descriptionLayoutParams);

		TextView descriptionTitle = new TextView(this.getContext());
		LayoutParams descriptionTitleParams = new LayoutParams(-2, -2);
		descriptionTitleParams.topMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionTitle.setLayoutParams(descriptionTitleParams);
		descriptionTitle.setId(10004);
		descriptionTitle.setText("简介:");
		descriptionTitle.setTextSize(16.0F);
		descriptionLayout.addView(descriptionTitle);

		WebView descriptionWebView = new WebView(this.getContext());
		RelativeLayout.LayoutParams descriptionWebViewParams = new RelativeLayout.LayoutParams(-2, -2);
		descriptionWebViewParams.topMargin = DensityUtil.dpToPx(this.getContext(), 2.0F);
		descriptionWebViewParams.addRule(RelativeLayout.BELOW, 10004);
		descriptionWebView.setLayoutParams(descriptionWebViewParams);
		this.descriptionWebView = descriptionWebView;
		descriptionLayout.addView(this.descriptionWebView);

		Button detailButton = new Button(this.getContext());
		RelativeLayout.LayoutParams detailButtonParams = new RelativeLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 20.0F));
		detailButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		detailButton.setLayoutParams(detailButtonParams);
		detailButton.setBackgroundDrawable(AssetReader.loadDrawable(this.getContext(), "cyz_introduction_Button.png"));
		detailButton.setTag(1118485);
		this.detailButton = detailButton;
		descriptionLayout.addView(this.detailButton);
		this.descriptionLayout = descriptionLayout;
		taskLayout.addView(this.descriptionLayout);
		return taskLayout;
	}

	/**
	 * Builds only the bordered task box, from accent bar to warning, and stores the two step texts
	 * and the two amount views.
	 */
	private LinearLayout createTaskInfoLayout() {
		LinearLayout taskLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams taskLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		taskLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		taskLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		taskLayout.setLayoutParams(taskLayoutParams);
		taskLayout.setOrientation(LinearLayout.VERTICAL);

		GradientDrawable taskLayoutBackground = new GradientDrawable();
		taskLayoutBackground.setColor(Color.parseColor("#f7f7f7"));
		taskLayoutBackground.setStroke(1, Color.parseColor("#cdcdcd"));
		taskLayout.setBackgroundDrawable(taskLayoutBackground);
		taskLayout.setOrientation(LinearLayout.VERTICAL);

		View accentBar = new View(this.getContext());
		LinearLayout.LayoutParams accentBarParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 5.0F));
		accentBar.setBackgroundColor(Color.parseColor("#1abc9c"));
		accentBar.setLayoutParams(accentBarParams);
		taskLayout.addView(accentBar);

		TextView titleText = new TextView(this.getContext());
		LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(-2, -2);
		titleTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		titleTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		titleText.setLayoutParams(titleTextParams);
		titleText.setText("任务描述");
		titleText.setTextSize(19.0F);
		taskLayout.addView(titleText);

		View separator = new View(this.getContext());
		LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 1.0F));
		separatorParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		separatorParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separatorParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separator.setBackgroundColor(Color.parseColor("#cdcdcd"));
		separator.setLayoutParams(separatorParams);
		taskLayout.addView(separator);

		LinearLayout stepsLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams stepsLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		stepsLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		stepsLayout.setLayoutParams(stepsLayoutParams);
		stepsLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout step1Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step1RowParams = new LinearLayout.LayoutParams(-1, -2);
		step1RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step1RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step1Row.setLayoutParams(step1RowParams);
		step1Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step1Text = new TextView(this.getContext());
		LayoutParams step1TextParams = new LayoutParams(-2, -2);
		step1Text.setLayoutParams(step1TextParams);
		step1Text.setText("1.首次下载并注册可获奖励");
		step1Text.setTextSize(14.0F);
		this.step1View = step1Text;
		step1Row.addView(this.step1View);

		TextView step1Reward = new TextView(this.getContext());
		LayoutParams step1RewardParams = new LayoutParams(-2, -2);
		step1Reward.setLayoutParams(step1RewardParams);
		step1Reward.setTextSize(14.0F);
		step1Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step1RewardView = step1Reward;
		step1Row.addView(this.step1RewardView);

		TextView coinUnit1 = new TextView(this.getContext());
		LayoutParams coinUnit1Params = new LayoutParams(-2, -2);
		coinUnit1Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit1.setLayoutParams(coinUnit1Params);
		coinUnit1.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit1.setTextSize(14.0F);
		step1Row.addView(coinUnit1);
		stepsLayout.addView(step1Row);

		LinearLayout step2Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step2RowParams = new LinearLayout.LayoutParams(-1, -2);
		step2RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step2RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step2Row.setLayoutParams(step2RowParams);
		step2Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step2Text = new TextView(this.getContext());
		LayoutParams step2TextParams = new LayoutParams(-2, -2);
		step2Text.setLayoutParams(step2TextParams);
		step2Text.setText("2.次日登录并试玩3分钟可获");
		step2Text.setTextSize(14.0F);
		this.step2View = step2Text;
		step2Row.addView(this.step2View);

		TextView step2Reward = new TextView(this.getContext());
		LayoutParams step2RewardParams = new LayoutParams(-2, -2);
		step2Reward.setLayoutParams(step2RewardParams);
		step2Reward.setTextSize(14.0F);
		step2Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step2RewardView = step2Reward;
		step2Row.addView(this.step2RewardView);

		TextView coinUnit2 = new TextView(this.getContext());
		LayoutParams coinUnit2Params = new LayoutParams(-2, -2);
		coinUnit2Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit2.setLayoutParams(coinUnit2Params);
		coinUnit2.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit2.setTextSize(14.0F);
		step2Row.addView(coinUnit2);
		stepsLayout.addView(step2Row);
		taskLayout.addView(stepsLayout);

		TextView warningText = new TextView(this.getContext());
		LayoutParams warningTextParams = new LayoutParams(-2, -2);
		warningTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		warningTextParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		warningTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		warningText.setLayoutParams(warningTextParams);
		warningText.setText("在未完成以上所有步骤前切勿卸载应用");
		warningText.setTextColor(Color.parseColor("#cdcdcd"));
		warningText.setTextSize(12.0F);
		taskLayout.addView(warningText);
		return taskLayout;
	}

	/**
	 * Accent bar alone, full width and 5 dp tall, as used at the top of the task box.
	 */
	private View createDividerView() {
		View accentBar = new View(this.getContext());
		LinearLayout.LayoutParams accentBarParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 5.0F));
		accentBar.setBackgroundColor(Color.parseColor("#1abc9c"));
		accentBar.setLayoutParams(accentBarParams);
		return accentBar;
	}

	/**
	 * Task title alone, with the 4 dp top and 20 dp left margins used inside the box.
	 */
	private TextView createTaskTitleView() {
		TextView titleText = new TextView(this.getContext());
		LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(-2, -2);
		titleTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		titleTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		titleText.setLayoutParams(titleTextParams);
		titleText.setText("任务描述");
		titleText.setTextSize(19.0F);
		return titleText;
	}

	/**
	 * Separator alone: 1 dp tall in the border grey, inset 20 dp on both sides, 4 dp below
	 * whatever precedes it.
	 */
	private View createDividerLine() {
		View separator = new View(this.getContext());
		LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 1.0F));
		separatorParams.topMargin = DensityUtil.dpToPx(this.getContext(), 4.0F);
		separatorParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separatorParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		separator.setBackgroundColor(Color.parseColor("#cdcdcd"));
		separator.setLayoutParams(separatorParams);
		return separator;
	}

	/**
	 * Builds the holder with both step rows and writes the four step fields; each row reads the
	 * coin unit separately.
	 */
	private LinearLayout createStepsLayout() {
		LinearLayout stepsLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams stepsLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		stepsLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		stepsLayout.setLayoutParams(stepsLayoutParams);
		stepsLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout step1Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step1RowParams = new LinearLayout.LayoutParams(-1, -2);
		step1RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step1RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step1Row.setLayoutParams(step1RowParams);
		step1Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step1Text = new TextView(this.getContext());
		LayoutParams step1TextParams = new LayoutParams(-2, -2);
		step1Text.setLayoutParams(step1TextParams);
		step1Text.setText("1.首次下载并注册可获奖励");
		step1Text.setTextSize(14.0F);
		this.step1View = step1Text;
		step1Row.addView(this.step1View);

		TextView step1Reward = new TextView(this.getContext());
		LayoutParams step1RewardParams = new LayoutParams(-2, -2);
		step1Reward.setLayoutParams(step1RewardParams);
		step1Reward.setTextSize(14.0F);
		step1Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step1RewardView = step1Reward;
		step1Row.addView(this.step1RewardView);

		TextView coinUnit1 = new TextView(this.getContext());
		LayoutParams coinUnit1Params = new LayoutParams(-2, -2);
		coinUnit1Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit1.setLayoutParams(coinUnit1Params);
		coinUnit1.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit1.setTextSize(14.0F);
		step1Row.addView(coinUnit1);
		stepsLayout.addView(step1Row);

		LinearLayout step2Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step2RowParams = new LinearLayout.LayoutParams(-1, -2);
		step2RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step2RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step2Row.setLayoutParams(step2RowParams);
		step2Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step2Text = new TextView(this.getContext());
		LayoutParams step2TextParams = new LayoutParams(-2, -2);
		step2Text.setLayoutParams(step2TextParams);
		step2Text.setText("2.次日登录并试玩3分钟可获");
		step2Text.setTextSize(14.0F);
		this.step2View = step2Text;
		step2Row.addView(this.step2View);

		TextView step2Reward = new TextView(this.getContext());
		LayoutParams step2RewardParams = new LayoutParams(-2, -2);
		step2Reward.setLayoutParams(step2RewardParams);
		step2Reward.setTextSize(14.0F);
		step2Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step2RewardView = step2Reward;
		step2Row.addView(this.step2RewardView);

		TextView coinUnit2 = new TextView(this.getContext());
		LayoutParams coinUnit2Params = new LayoutParams(-2, -2);
		coinUnit2Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit2.setLayoutParams(coinUnit2Params);
		coinUnit2.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit2.setTextSize(14.0F);
		step2Row.addView(coinUnit2);
		stepsLayout.addView(step2Row);
		return stepsLayout;
	}

	/**
	 * First step row alone; writes step1View and step1RewardView but none of the second row's
	 * fields.
	 */
	private LinearLayout createStep1Layout() {
		LinearLayout step1Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step1RowParams = new LinearLayout.LayoutParams(-1, -2);
		step1RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step1RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step1Row.setLayoutParams(step1RowParams);
		step1Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step1Text = new TextView(this.getContext());
		LayoutParams step1TextParams = new LayoutParams(-2, -2);
		step1Text.setLayoutParams(step1TextParams);
		step1Text.setText("1.首次下载并注册可获奖励");
		step1Text.setTextSize(14.0F);
		this.step1View = step1Text;
		step1Row.addView(this.step1View);

		TextView step1Reward = new TextView(this.getContext());
		LayoutParams step1RewardParams = new LayoutParams(-2, -2);
		step1Reward.setLayoutParams(step1RewardParams);
		step1Reward.setTextSize(14.0F);
		step1Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step1RewardView = step1Reward;
		step1Row.addView(this.step1RewardView);

		TextView coinUnit1 = new TextView(this.getContext());
		LayoutParams coinUnit1Params = new LayoutParams(-2, -2);
		coinUnit1Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit1.setLayoutParams(coinUnit1Params);
		coinUnit1.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit1.setTextSize(14.0F);
		step1Row.addView(coinUnit1);
		return step1Row;
	}

	/**
	 * Second step row alone; writes step2View and step2RewardView and reads the coin unit once.
	 */
	private LinearLayout createStep2Layout() {
		LinearLayout step2Row = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams step2RowParams = new LinearLayout.LayoutParams(-1, -2);
		step2RowParams.topMargin = DensityUtil.dpToPx(this.getContext(), 6.0F);
		step2RowParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		step2Row.setLayoutParams(step2RowParams);
		step2Row.setOrientation(LinearLayout.HORIZONTAL);

		TextView step2Text = new TextView(this.getContext());
		LayoutParams step2TextParams = new LayoutParams(-2, -2);
		step2Text.setLayoutParams(step2TextParams);
		step2Text.setText("2.次日登录并试玩3分钟可获");
		step2Text.setTextSize(14.0F);
		this.step2View = step2Text;
		step2Row.addView(this.step2View);

		TextView step2Reward = new TextView(this.getContext());
		LayoutParams step2RewardParams = new LayoutParams(-2, -2);
		step2Reward.setLayoutParams(step2RewardParams);
		step2Reward.setTextSize(14.0F);
		step2Reward.setTextColor(Color.rgb(236, 104, 68));
		this.step2RewardView = step2Reward;
		step2Row.addView(this.step2RewardView);

		TextView coinUnit2 = new TextView(this.getContext());
		LayoutParams coinUnit2Params = new LayoutParams(-2, -2);
		coinUnit2Params.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		coinUnit2.setLayoutParams(coinUnit2Params);
		coinUnit2.setText(SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币"));
		coinUnit2.setTextSize(14.0F);
		step2Row.addView(coinUnit2);
		return step2Row;
	}

	/**
	 * Builds the first step text alone and writes no field; LinearLayout.LayoutParams here is the
	 * same type the bare LayoutParams resolves to elsewhere.
	 */
	private TextView createStep1Text() {
		TextView step1Text = new TextView(this.getContext());
		LinearLayout.LayoutParams step1TextParams = new LinearLayout.LayoutParams(-2, -2);
		step1Text.setLayoutParams(step1TextParams);
		step1Text.setText("1.首次下载并注册可获奖励");
		step1Text.setTextSize(14.0F);
		return step1Text;
	}

	/**
	 * Builds the first amount view alone, empty and in the amount colour; step1RewardView is not
	 * updated.
	 */
	private TextView createStep1RewardText() {
		TextView step1RewardText = new TextView(this.getContext());
		LinearLayout.LayoutParams step1RewardParams = new LinearLayout.LayoutParams(-2, -2);
		step1RewardText.setLayoutParams(step1RewardParams);
		step1RewardText.setTextSize(14.0F);
		step1RewardText.setTextColor(Color.rgb(236, 104, 68));
		return step1RewardText;
	}

	/**
	 * Reads the coin unit into a local before setting it, with the same key and fallback as the
	 * rows' inline reads.
	 */
	private TextView createStep1CoinText() {
		TextView step1CoinText = new TextView(this.getContext());
		LinearLayout.LayoutParams step1CoinParams = new LinearLayout.LayoutParams(-2, -2);
		step1CoinParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		step1CoinText.setLayoutParams(step1CoinParams);
		String coinUnit = SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币");
		step1CoinText.setText(coinUnit);
		step1CoinText.setTextSize(14.0F);
		return step1CoinText;
	}

	/**
	 * Builds the second step text alone; step2View is not updated.
	 */
	private TextView createStep2Text() {
		TextView step2Text = new TextView(this.getContext());
		LinearLayout.LayoutParams step2TextParams = new LinearLayout.LayoutParams(-2, -2);
		step2Text.setLayoutParams(step2TextParams);
		step2Text.setText("2.次日登录并试玩3分钟可获");
		step2Text.setTextSize(14.0F);
		return step2Text;
	}

	/**
	 * Builds the second amount view alone, empty like the first; no field is written.
	 */
	private TextView createStep2RewardText() {
		TextView step2RewardText = new TextView(this.getContext());
		LinearLayout.LayoutParams step2RewardParams = new LinearLayout.LayoutParams(-2, -2);
		step2RewardText.setLayoutParams(step2RewardParams);
		step2RewardText.setTextSize(14.0F);
		step2RewardText.setTextColor(Color.rgb(236, 104, 68));
		return step2RewardText;
	}

	/**
	 * Same unit lookup as the first coin text, with the same 1 dp left margin.
	 */
	private TextView createStep2CoinText() {
		TextView step2CoinText = new TextView(this.getContext());
		LinearLayout.LayoutParams step2CoinParams = new LinearLayout.LayoutParams(-2, -2);
		step2CoinParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 1.0F);
		step2CoinText.setLayoutParams(step2CoinParams);
		String coinUnit = SharedPrefs.getStringWithDefault(this.getContext(), "0x111127", "趣币");
		step2CoinText.setText(coinUnit);
		step2CoinText.setTextSize(14.0F);
		return step2CoinText;
	}

	/**
	 * Warning text alone, with the 10 dp top and bottom margins that give the task box its bottom
	 * spacing.
	 */
	private TextView createWarningText() {
		TextView warningText = new TextView(this.getContext());
		LinearLayout.LayoutParams warningTextParams = new LinearLayout.LayoutParams(-2, -2);
		warningTextParams.topMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		warningTextParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		warningTextParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 20.0F);
		warningText.setLayoutParams(warningTextParams);
		warningText.setText("在未完成以上所有步骤前切勿卸载应用");
		warningText.setTextColor(Color.parseColor("#cdcdcd"));
		warningText.setTextSize(12.0F);
		return warningText;
	}

	/**
	 * Builds the screenshot strip with both images and writes both screenshot fields; the margin
	 * arithmetic matches the constructor's.
	 */
	private LinearLayout createScreenshotLayout() {
		LinearLayout screenshotLayout = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams screenshotLayoutParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 330.0F));
		screenshotLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 12.0F);
		screenshotLayout.setLayoutParams(screenshotLayoutParams);
		screenshotLayout.setOrientation(LinearLayout.HORIZONTAL);
		screenshotLayout.setBackgroundColor(Color.parseColor("#ebebeb"));

		ImageView screenshotImage1 = new ImageView(this.getContext());
		LinearLayout.LayoutParams screenshotImage1Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		int margin16 = DensityUtil.dpToPx(this.getContext(), 16.0F);
		int margin20 = DensityUtil.dpToPx(this.getContext(), 20.0F);
		screenshotImage1Params.setMargins(margin16, margin20, margin16 / 2, margin20);
		screenshotImage1Params.weight = 1.0F;
		screenshotImage1.setLayoutParams(screenshotImage1Params);
		screenshotImage1.setScaleType(ScaleType.FIT_XY);
		this.screenshotView1 = screenshotImage1;
		screenshotLayout.addView(this.screenshotView1);

		ImageView screenshotImage2 = new ImageView(this.getContext());
		LinearLayout.LayoutParams screenshotImage2Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		screenshotImage2Params.setMargins(margin16 / 2, margin20, margin16, margin20);
		screenshotImage2Params.weight = 1.0F;
		screenshotImage2.setLayoutParams(screenshotImage2Params);
		screenshotImage2.setScaleType(ScaleType.FIT_XY);
		this.screenshotView2 = screenshotImage2;
		screenshotLayout.addView(this.screenshotView2);
		return screenshotLayout;
	}

	/**
	 * Left image alone; it computes its own pixel margins, so it still gets the full 16 dp outside
	 * and half of that inside, and writes no field.
	 */
	private ImageView createScreenshotLeft() {
		ImageView screenshotImage1 = new ImageView(this.getContext());
		LinearLayout.LayoutParams screenshotImage1Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		int margin16 = DensityUtil.dpToPx(this.getContext(), 16.0F);
		int margin20 = DensityUtil.dpToPx(this.getContext(), 20.0F);
		screenshotImage1Params.setMargins(margin16, margin20, margin16 / 2, margin20);
		screenshotImage1Params.weight = 1.0F;
		screenshotImage1.setLayoutParams(screenshotImage1Params);
		screenshotImage1.setScaleType(ScaleType.FIT_XY);
		return screenshotImage1;
	}

	/**
	 * Right image alone, with the left image's margins mirrored; no field is written.
	 */
	private ImageView createScreenshotRight() {
		ImageView screenshotImage2 = new ImageView(this.getContext());
		LinearLayout.LayoutParams screenshotImage2Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		int margin16 = DensityUtil.dpToPx(this.getContext(), 16.0F);
		int margin20 = DensityUtil.dpToPx(this.getContext(), 20.0F);
		screenshotImage2Params.setMargins(margin16 / 2, margin20, margin16, margin20);
		screenshotImage2Params.weight = 1.0F;
		screenshotImage2.setLayoutParams(screenshotImage2Params);
		screenshotImage2.setScaleType(ScaleType.FIT_XY);
		return screenshotImage2;
	}

	/**
	 * Builds the description box and writes the web view and detail button fields, but does not
	 * store the box in descriptionLayout, so getDescriptionLayout keeps returning the box assigned
	 * before.
	 */
	private RelativeLayout createDescriptionLayout() {
		RelativeLayout descriptionLayout = new RelativeLayout(this.getContext());
		LinearLayout.LayoutParams descriptionLayoutParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 120.0F));
		descriptionLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		descriptionLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
		descriptionLayoutParams.topMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionLayoutParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionLayout.setLayoutParams(descriptionLayoutParams);

		TextView descriptionTitle = new TextView(this.getContext());
		LayoutParams descriptionTitleParams = new LayoutParams(-2, -2);
		descriptionTitleParams.topMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionTitle.setLayoutParams(descriptionTitleParams);
		descriptionTitle.setId(10004);
		descriptionTitle.setText("简介:");
		descriptionTitle.setTextSize(16.0F);
		descriptionLayout.addView(descriptionTitle);

		WebView descriptionWebView = new WebView(this.getContext());
		RelativeLayout.LayoutParams descriptionWebViewParams = new RelativeLayout.LayoutParams(-2, -2);
		descriptionWebViewParams.topMargin = DensityUtil.dpToPx(this.getContext(), 2.0F);
		descriptionWebViewParams.addRule(RelativeLayout.BELOW, 10004);
		descriptionWebView.setLayoutParams(descriptionWebViewParams);
		this.descriptionWebView = descriptionWebView;
		descriptionLayout.addView(this.descriptionWebView);

		Button detailButton = new Button(this.getContext());
		RelativeLayout.LayoutParams detailButtonParams = new RelativeLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 20.0F));
		detailButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		detailButton.setLayoutParams(detailButtonParams);
		detailButton.setBackgroundDrawable(AssetReader.loadDrawable(this.getContext(), "cyz_introduction_Button.png"));
		detailButton.setTag(1118485);
		this.detailButton = detailButton;
		descriptionLayout.addView(this.detailButton);
		return descriptionLayout;
	}

	/**
	 * Title alone with id 10004, so a web view carrying the BELOW rule is placed under it only
	 * when both share one RelativeLayout parent.
	 */
	private TextView createDescriptionTitle() {
		TextView descriptionTitle = new TextView(this.getContext());
		LinearLayout.LayoutParams descriptionTitleParams = new LinearLayout.LayoutParams(-2, -2);
		descriptionTitleParams.topMargin = DensityUtil.dpToPx(this.getContext(), 15.0F);
		descriptionTitle.setLayoutParams(descriptionTitleParams);
		descriptionTitle.setId(10004);
		descriptionTitle.setText("简介:");
		descriptionTitle.setTextSize(16.0F);
		return descriptionTitle;
	}

	/**
	 * Web view alone with the BELOW 10004 rule and nothing loaded; no field is written.
	 */
	private WebView createDescriptionWebView() {
		WebView descriptionWebView = new WebView(this.getContext());
		RelativeLayout.LayoutParams descriptionWebViewParams = new RelativeLayout.LayoutParams(-2, -2);
		descriptionWebViewParams.topMargin = DensityUtil.dpToPx(this.getContext(), 2.0F);
		descriptionWebViewParams.addRule(RelativeLayout.BELOW, 10004);
		descriptionWebView.setLayoutParams(descriptionWebViewParams);
		return descriptionWebView;
	}

	/**
	 * Detail button alone, with the same asset, 20 dp height, bottom rule and tag as in the
	 * description box; no field is written.
	 */
	private Button createDetailButton() {
		Button detailButton = new Button(this.getContext());
		RelativeLayout.LayoutParams detailButtonParams = new RelativeLayout.LayoutParams(-1, DensityUtil.dpToPx(this.getContext(), 20.0F));
		detailButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		detailButton.setLayoutParams(detailButtonParams);
		detailButton.setBackgroundDrawable(AssetReader.loadDrawable(this.getContext(), "cyz_introduction_Button.png"));
		detailButton.setTag(1118485);
		return detailButton;
	}
}
