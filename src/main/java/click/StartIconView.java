/*
 * Builds the horizontal row at the start of a TextInputLayout, holding a checkable start icon and
 * a prefix text view, both configured from the layout's styled attributes. Setting a drawable
 * decides whether the icon is visible. An icon visibility change reapplies the prefix padding and
 * the row's visibility, and each visibility update asks the layout to lay itself out again. The
 * row is visible while either child is, and the prefix padding follows the layout's EditText on
 * every measure pass.
 */
package click;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;
import com.galmedex.gamebox.R;

@SuppressLint({"ViewConstructor"})
public final class StartIconView extends LinearLayout {
    public final AppCompatTextView prefixTextView;
    // Null means no prefix; an empty prefix from the attributes is stored as null.
    public CharSequence prefixText;
    public final CheckableImageButton startIconView;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public OnLongClickListener startIconOnLongClickListener;
    // Hides the prefix even while prefixText is set.
    public boolean prefixSuppressed;
    public final TextInputLayout textInputLayout;
    // The last minimum size applied to the icon; it starts at 0, so a zero size from the
    // attributes is never applied.
    public int startIconMinSize;
    public ImageView.ScaleType startIconScaleType;

    public StartIconView(TextInputLayout textInputLayout, TintTypedArray typedArray) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts hidden; updateVisibility at the end of the constructor shows the row only when a
        // child is visible.
        setVisibility(View.GONE);
        setOrientation(HORIZONTAL);
        // Full-height row pinned to the start edge, using FrameLayout parameters for the parent it
        // is placed in.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        // Inflated without attaching so that its layout params can be adjusted before addView at
        // the end.
        this.startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        IconHelper.initIconButton(this.startIconView);
        this.prefixTextView = new AppCompatTextView(getContext());
        // At a font scale of 1.3 or more the icon's end margin is removed, leaving more room for
        // the larger text.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((MarginLayoutParams) this.startIconView.getLayoutParams(), 0);
        }
        // Leaves the icon with no click or long-click listener; the long-click field is still null
        // at this point, so both helper calls receive null.
        OnLongClickListener onLongClickListener = this.startIconOnLongClickListener;
        this.startIconView.setOnClickListener(null);
        IconHelper.setIconOnLongClickListener(this.startIconView, onLongClickListener);
        this.startIconOnLongClickListener = null;
        this.startIconView.setOnLongClickListener(null);
        IconHelper.setIconOnLongClickListener(this.startIconView, null);
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            this.startIconTintList = MaterialResources.getColorStateList(getContext(), typedArray, R.styleable.TextInputLayout_startIconTint);
        }
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            // A missing value reads as -1, and null is passed as the fallback mode.
            this.startIconTintMode = ViewUtils.parseTintMode(typedArray.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        // The content description and checkable flag are read only when a drawable is given;
        // otherwise the icon stays hidden and keeps its defaults.
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(typedArray.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (typedArray.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence contentDescription = typedArray.getText(R.styleable.TextInputLayout_startIconContentDescription);
                // Compares references, so the description is set unless it is the very same
                // object.
                if (this.startIconView.getContentDescription() != contentDescription) {
                    this.startIconView.setContentDescription(contentDescription);
                }
            }
            // Checkable defaults to true when the attribute is absent.
            this.startIconView.setCheckable(typedArray.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        // Defaults to the Material minimum touch target size when the attribute is not set.
        int minSize = typedArray.getDimensionPixelSize(R.styleable.TextInputLayout_startIconMinSize, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        // A negative size throws, and a size equal to the stored one skips the min width and
        // height calls.
        if (minSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        } else if (minSize != this.startIconMinSize) {
            this.startIconMinSize = minSize;
            this.startIconView.setMinimumWidth(minSize);
            this.startIconView.setMinimumHeight(minSize);
        }
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconScaleType)) {
            ImageView.ScaleType scaleType = IconHelper.toScaleType(typedArray.getInt(R.styleable.TextInputLayout_startIconScaleType, -1));
            this.startIconScaleType = scaleType;
            this.startIconView.setScaleType(scaleType);
        }
        this.prefixTextView.setVisibility(View.GONE);
        // Gives the prefix view a fixed id from the library's resources.
        this.prefixTextView.setId(R.id.textinput_prefix_text);
        this.prefixTextView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A polite live region lets accessibility services announce prefix changes without
        // interrupting.
        ViewCompat.setAccessibilityLiveRegion(this.prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        // Resource id 0 is used when no prefix appearance is given.
        TextViewCompat.setTextAppearance(this.prefixTextView, typedArray.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (typedArray.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            this.prefixTextView.setTextColor(typedArray.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence prefix = typedArray.getText(R.styleable.TextInputLayout_prefixText);
        // Example: an empty prefix stores null, so updateVisibility hides the prefix view even
        // though its text was set.
        this.prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        this.prefixTextView.setText(prefix);
        // Run before the children are added so the row and prefix already have their visibility
        // when they are attached.
        updateVisibility();
        // The icon is added first so it sits before the prefix in the row.
        addView(this.startIconView);
        addView(this.prefixTextView);
    }

    // A non-null drawable is tinted and shows the icon; null hides the icon and clears its
    // listeners and content description.
    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton checkableImageButton = this.startIconView;
        checkableImageButton.setImageDrawable(drawable);
        if (drawable != null) {
            TextInputLayout textInputLayout = this.textInputLayout;
            // The tint is applied before the icon is shown, and the drawable state is refreshed
            // after, using the same tint list.
            IconHelper.applyIconTint(textInputLayout, checkableImageButton, this.startIconTintList, this.startIconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconDrawableState(textInputLayout, checkableImageButton, this.startIconTintList);
            return;
        }
        setStartIconVisible(false);
        OnLongClickListener onLongClickListener = this.startIconOnLongClickListener;
        checkableImageButton.setOnClickListener(null);
        IconHelper.setIconOnLongClickListener(checkableImageButton, onLongClickListener);
        this.startIconOnLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        IconHelper.setIconOnLongClickListener(checkableImageButton, null);
        // Only clears a description that is set, which avoids a needless call.
        if (checkableImageButton.getContentDescription() != null) {
            checkableImageButton.setContentDescription(null);
        }
    }

    // Acts only when the requested visibility differs from the current one. GONE removes the
    // icon's space, which changes the prefix padding and possibly the row's visibility.
    public final void setStartIconVisible(boolean visible) {
        CheckableImageButton checkableImageButton = this.startIconView;
        if ((checkableImageButton.getVisibility() == View.VISIBLE) != visible) {
            checkableImageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixTextViewPadding();
            updateVisibility();
        }
    }

    // Skipped while the layout has no EditText. The start padding is 0 beside a visible icon;
    // otherwise it copies the EditText's start padding so the prefix lines up with it.
    public final void updatePrefixTextViewPadding() {
        TextInputLayout textInputLayout = this.textInputLayout;
        if (textInputLayout.getEditText() != null) {
            // Top and bottom padding come from the EditText's compound padding, and the end
            // padding is a fixed gap before the text.
            ViewCompat.setPaddingRelative(this.prefixTextView, this.startIconView.getVisibility() == View.VISIBLE ? 0 : ViewCompat.getPaddingStart(textInputLayout.getEditText()), textInputLayout.getEditText().getCompoundPaddingTop(), getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding), textInputLayout.getEditText().getCompoundPaddingBottom());
        }
    }

    public final void updateVisibility() {
        int visibility = View.VISIBLE;
        // 1 when a prefix exists and is not suppressed, otherwise 0.
        int showPrefix = (this.prefixText == null || this.prefixSuppressed) ? 0 : 1;
        // Example: with the icon GONE and prefix "$" the row stays VISIBLE; with the icon GONE and
        // no prefix it becomes GONE.
        if (!(this.startIconView.getVisibility() == View.VISIBLE) && showPrefix == 0) {
            visibility = View.GONE;
        }
        setVisibility(visibility);
        this.prefixTextView.setVisibility(showPrefix != 0 ? View.VISIBLE : View.GONE);
        // Measuring the layout again updates its dummy drawables for the new prefix width.
        this.textInputLayout.requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first; the padding is refreshed right after it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure pass so the prefix padding follows the current values read
        // from the layout's EditText.
        updatePrefixTextViewPadding();
    }
}
