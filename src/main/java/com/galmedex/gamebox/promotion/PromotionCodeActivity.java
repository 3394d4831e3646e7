/*
 * Builds the promotion-code screen in two steps. createBinding inflates the layout and resolves
 * its five required child views, stopping at the first one that is absent. init casts getBinding()
 * to PromotionCodeBinding, so it relies on the binding that createBinding built. It then sets the
 * toolbar title, attaches a click listener to the create-code button and shows the invite code
 * held by UserSession.
 */
package com.galmedex.gamebox.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import clicks.IndexedClickListener;

import com.galmedex.gamebox.R;

import databinding.TitleBarBinding;
import databinding.PromotionCodeBinding;

import session.UserSession;

public final class PromotionCodeActivity extends BaseActivity
{
    public final String loginUrl;
    public String inviteCode;

    public PromotionCodeActivity()
    {
        loginUrl = "https://promo.example/login?";
        inviteCode = "";
    }

    /**
     * Builds the screen's binding by checking each required child in layout order, so a broken
     * layout fails at creation rather than later in init.
     */
    @Override
    public final ViewBinding createBinding() {

        // Inflated with a null parent and attachToRoot false, so the detached root is what the
        // binding wraps; that root must be a LinearLayoutCompat or the cast in the return fails.
        final View view = this.getLayoutInflater()
                            .inflate(R.layout.activity_promotion_code, null, false);
        // id always holds the view checked last, so the exception below names the first view that
        // came back null rather than the last one in the list.
        int id = R.id.bar;
        final View barView = ViewBindings.findChildViewById(view, R.id.bar);
        if (barView != null) {
            // The bar is an included layout, so it gets its own TitleBarBinding, whose title and
            // toolbar fields init reads.
            final TitleBarBinding bar = TitleBarBinding.bind(barView);
            id = R.id.btn_create_code;

            TextView btnCreateCode = (TextView) ViewBindings.findChildViewById(view, R.id.btn_create_code);
            if (btnCreateCode != null) {
                id = R.id.img_code;

                ImageView imgCode = (ImageView) ViewBindings.findChildViewById(view, R.id.img_code);
                if (imgCode != null) {
                    id = R.id.input_location;
                    final AppCompatEditText inputLocation
                            = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.input_location);
                    if (inputLocation != null) {
                        id = R.id.tv_code;
                        final TextView tvCode
                                = (TextView) ViewBindings.findChildViewById(view, R.id.tv_code);
                        if (tvCode != null) {
                            // Reached only when all five lookups returned non-null; any null falls
                            // through to the throw.
                            return new PromotionCodeBinding(
                                    (LinearLayoutCompat) view,
                                    bar, btnCreateCode, imgCode,
                                    inputLocation, tvCode);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name; for example, a null
        // imgCode leaves id at R.id.img_code, so the message names img_code.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final void init()
    {
        // The title view and toolbar both come from the included bar binding and are passed to
        // setupToolbar with the screen's title text.
        TextView titleView = ((PromotionCodeBinding)getBinding())
                .bar.title;
        Toolbar toolbar = ((PromotionCodeBinding)getBinding())
                .bar.toolbar;
        // The code text comes from UserSession.userInfo without a null check, so the session must
        // be populated before this screen opens.
        setupToolbar("我的推广码", titleView, toolbar, 1);
        ((PromotionCodeBinding)getBinding()).btnCreateCode
            .setOnClickListener(new IndexedClickListener(this, 3));
        ((PromotionCodeBinding)getBinding()).tvCode
                .setText(UserSession.userInfo.getInvite_code());
    }
}
