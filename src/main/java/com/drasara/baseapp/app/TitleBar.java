/*
 * Wraps a title bar found inside a given root view and sends taps on its title text and three
 * buttons to one click handler, which forwards each tap to a TitleBtnOnClickListener. The public
 * setTitle overloads take resource ids, with -1 meaning "none", turn them into drawables and
 * strings, and pass them to one private setTitle that sets each slot's visibility, icon and text.
 * Helper methods build common layouts, such as a back arrow that finishes the hosting Activity. It
 * also reads status bar and navigation bar heights from Android's system resources. The view
 * fields are filled only by the constructor, and only when the root view contains title_bar.
 */
package com.drasara.baseapp.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.drasara.baseapp.R;

import java.lang.reflect.Method;

public class TitleBar implements View.OnClickListener {
    /**
     * Sentinel meaning "no resource" for every id parameter of the setTitle overloads and of the
     * helper methods that call them.
     */
    private final int NULL = -1;
    private Context context;
    private View rootView;
    /**
     * These stay null when the root view lacks title_bar or the matching child id.
     */
    public Button btn_Left, btn_Right1, btn_Right2;
    private TextView tv_Title;
    /**
     * Receives every tap routed through onClick, so it must be non-null before any title-bar view
     * is tapped.
     */
    private TitleBtnOnClickListener titleBtnOnClickListener;
    protected View title_bar;

    public TitleBar(Context context, View rootView, TitleBtnOnClickListener titleBtnOnClickListener) {
        this.context = context;
        this.rootView = rootView;
        this.titleBtnOnClickListener = titleBtnOnClickListener;
        initTitleBar(rootView);
    }

    /**
     * Returns before any child lookup when title_bar is missing, so every view field stays null.
     */
    private void initTitleBar(View rootView) {
        title_bar = rootView.findViewById(R.id.title_bar);
        if (title_bar == null) return;

        // Runs the overridable hook after title_bar is known but before the child views are looked
        // up.
        initTitleBar();
        tv_Title = rootView.findViewById(R.id.text_title);
        // Each view that is found gets this object as its listener, so its taps arrive in onClick.
        if (tv_Title != null) tv_Title.setOnClickListener(this);
        btn_Left = (Button) rootView.findViewById(R.id.btn_left);
        if (btn_Left != null) btn_Left.setOnClickListener(this);
        btn_Right2 = (Button) rootView.findViewById(R.id.btn_right2);
        if (btn_Right2 != null) btn_Right2.setOnClickListener(this);
        btn_Right1 = (Button) rootView.findViewById(R.id.btn_right1);
        if (btn_Right1 != null) btn_Right1.setOnClickListener(this);
    }

    /**
     * Returns early when title_bar is absent or the device is below KitKat; otherwise the cast
     * needs title_bar's parent to supply MarginLayoutParams, or it throws ClassCastException.
     */
    protected void initTitleBar() {
        if (title_bar == null) return;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) title_bar.getLayoutParams();
    }

    /**
     * Only the content text id is turned into a string here, with -1 becoming null; the String
     * overload then works out which slots are visible.
     */
    public void setTitle(int leftDrawableId, int leftTextId, int contentTextId, int contentDrawableId, int rightDrawableId, int rightTextId, int rightDrawableId1, int rightTextId1) {
        setTitle(leftDrawableId, leftTextId, (contentTextId == NULL ? null : context.getString(contentTextId)), contentDrawableId, rightDrawableId, rightTextId, rightDrawableId1, rightTextId1);
    }

    /**
     * A slot is shown when either of its ids is not -1, and the content is shown when its text is
     * non-empty or its drawable id is set. For example, (icon, -1, "Home", -1, -1, -1, -1, -1)
     * shows the left button with only an icon, shows the title "Home", and hides both right
     * buttons.
     */
    public void setTitle(int leftDrawableId, int leftTextId, String contentText, int contentDrawableId, int rightDrawableId, int rightTextId, int rightDrawableId1, int rightTextId1) {
        Drawable leftDrawable = (leftDrawableId == NULL) ? null : context.getResources().getDrawable(leftDrawableId);
        String leftText = (leftTextId == NULL) ? null : context.getString(leftTextId);
        Drawable contentDrawable = (contentDrawableId == NULL) ? null : context.getResources().getDrawable(contentDrawableId);
        Drawable rightDrawable = (rightDrawableId == NULL) ? null : context.getResources().getDrawable(rightDrawableId);
        String rightText = (rightTextId == NULL) ? null : context.getString(rightTextId);
        Drawable rightDrawable1 = (rightDrawableId1 == NULL) ? null : context.getResources().getDrawable(rightDrawableId1);
        String rightText1 = (rightTextId1 == NULL) ? null : context.getString(rightTextId1);
        setTitle(leftDrawable, leftText, leftDrawableId != NULL || leftTextId != NULL, contentText, contentDrawable, !TextUtils.isEmpty(contentText) || contentDrawableId != NULL, rightDrawable, rightText, rightDrawableId != NULL || rightTextId != NULL, rightDrawable1, rightText1, rightDrawableId1 != NULL || rightTextId1 != NULL);
    }


    /**
     * Resolves ids the same way, but the caller sets each slot's visibility directly, so a slot
     * can be shown even when both of its ids are -1.
     */
    public void setTitle(int leftDrawableId, int leftTextId, boolean LeftIsShow, int contentTextId, int contentDrawableId, boolean contentIsShow, int rightDrawableId, int rightTextId, boolean rightIsShow, int rightDrawableId1, int rightTextId1, boolean rightIsShow1) {
        Drawable leftDrawable = (leftDrawableId == NULL) ? null : context.getResources().getDrawable(leftDrawableId);
        String leftText = (leftTextId == NULL) ? null : context.getString(leftTextId);
        String contentText = (contentTextId == NULL) ? null : context.getString(contentTextId);
        Drawable contentDrawable = (contentDrawableId == NULL) ? null : context.getResources().getDrawable(contentDrawableId);
        Drawable rightDrawable = (rightDrawableId == NULL) ? null : context.getResources().getDrawable(rightDrawableId);
        String rightText = (rightTextId == NULL) ? null : context.getString(rightTextId);
        Drawable rightDrawable1 = (rightDrawableId1 == NULL) ? null : context.getResources().getDrawable(rightDrawableId1);
        String rightText1 = (rightTextId1 == NULL) ? null : context.getString(rightTextId1);
        setTitle(leftDrawable, leftText, LeftIsShow, contentText, contentDrawable, contentIsShow, rightDrawable, rightText, rightIsShow, rightDrawable1, rightText1, rightIsShow1);
    }

    /**
     * Needs all four views to have been found. Hidden left, title and second-right views become
     * INVISIBLE and keep their space, while a hidden first-right button becomes GONE.
     */
    private void setTitle(Drawable leftDrawable, String leftTextId, boolean LeftIsShow, String contentTextId, Drawable contentDrawable, boolean contentIsShow, Drawable rightDrawable, String rightText, boolean rightIsShow, Drawable rightDrawable1, String rightText1, boolean rightIsShow1
    ) {

        if (LeftIsShow) {
            btn_Left.setVisibility(View.VISIBLE);
            // Registers this object again whenever the button is shown, replacing any custom
            // listener set earlier.
            btn_Left.setOnClickListener(this);
            if (leftDrawable != null)
                btn_Left.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            else btn_Left.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Empty or null text clears the button label, so the previous label is not carried
            // over.
            if (!TextUtils.isEmpty(leftTextId)) {
                btn_Left.setText(leftTextId);
            } else {
                btn_Left.setText(null);
            }
        } else {
            btn_Left.setVisibility(View.INVISIBLE);
        }
        if (contentIsShow) {
            tv_Title.setOnClickListener(this);
            tv_Title.setVisibility(View.VISIBLE);
            // Unlike the buttons, the title keeps its previous text when the new text is empty and
            // keeps its previous drawable when the new one is null.
            if (!TextUtils.isEmpty(contentTextId)) {
                tv_Title.setText(contentTextId);
            }
            if (contentDrawable != null) {
                // The drawable goes at the right end of the title text.
                tv_Title.setCompoundDrawablesWithIntrinsicBounds(null, null, contentDrawable, null);
            }
        } else tv_Title.setVisibility(View.INVISIBLE);

        if (rightIsShow) {
            btn_Right2.setVisibility(View.VISIBLE);
            btn_Right2.setOnClickListener(this);
            // btn_Right2 puts its icon on the right side of its text.
            if (rightDrawable != null)
                btn_Right2.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable,
                        null);
            else btn_Right2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (!TextUtils.isEmpty(rightText))
                btn_Right2.setText(rightText);
            else btn_Right2.setText(null);
        } else btn_Right2.setVisibility(View.INVISIBLE);
        if (rightIsShow1) {
            btn_Right1.setVisibility(View.VISIBLE);
            btn_Right1.setOnClickListener(this);
            // btn_Right1 puts its icon on the left side of its text, unlike btn_Right2.
            if (rightDrawable1 != null)
                btn_Right1.setCompoundDrawablesWithIntrinsicBounds(rightDrawable1, null, null,
                        null);
            else btn_Right1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (!TextUtils.isEmpty(rightText1))
                btn_Right1.setText(rightText1);
            else btn_Right1.setText(null);
        } else btn_Right1.setVisibility(View.GONE);
    }

    /**
     * Shows only the title from a string resource; the left and second-right buttons become
     * INVISIBLE and the first-right button becomes GONE.
     */
    public void setTitleContent(int contentId) {
        setTitle(NULL, NULL, false, contentId, NULL, true, NULL, NULL, false, NULL, NULL, false
        );
    }

    /**
     * Shows the back icon on the left with no title and hides both right buttons.
     */
    public void setTitleBack() {
        setTitle(R.drawable.iconeturn, NULL, true, NULL, NULL, false, NULL, NULL, false, NULL, NULL, false
        );
        // Must come after setTitle, because setTitle registers this object as the listener again;
        // after this line a tap finishes the Activity instead of calling onLeftBtnOnClick, and
        // does nothing when the context is not an Activity.
        btn_Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Same as setTitleContentBack's back arrow plus a title from contentId, with the same listener
     * replacement that must follow setTitle.
     */
    public void setTitleContentBack(int contentId) {
        setTitle(R.drawable.iconeturn, NULL, true, contentId, NULL, true, NULL, NULL, false, NULL, NULL, false
        );
        btn_Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }


    /**
     * GONE removes the whole bar, including its space, and requires title_bar to have been found.
     */
    public void setGoneTile() {
        title_bar.setVisibility(View.GONE);
    }

    public void setVisibleTile() {
        title_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: btn_right1 goes to onRightBtnOnClick1 and btn_right2 goes to
        // onRightBtnOnClick. Views with any other id are ignored.
        int i = v.getId();
        if (i == R.id.btn_left) {
            titleBtnOnClickListener.onLeftBtnOnClick(v);
        } else if (i == R.id.btn_right1) {
            titleBtnOnClickListener.onRightBtnOnClick1(v);
        } else if (i == R.id.btn_right2) {
            titleBtnOnClickListener.onRightBtnOnClick(v);
        } else if (i == R.id.text_title) {
            titleBtnOnClickListener.onContentBtnOnClick(v);
        }
    }


    /**
     * Holds the same ids and content text that the setTitle parameters take, plus a context; its
     * constructor is package-private.
     */
    public static class Build {
        int leftDrawableId, leftTextId, contentDrawableId, rightDrawableId, rightTextId, rightDrawableId1, rightTextId1;
        String contentText;
        Context context;

        Build(Context context) {
            this.context = context;
        }
    }

    public void setStatusBar(boolean isShow) {

    }


    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the framework has no such dimen, so the result then stays
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getNativegHeight() {
        int result = 0;
        // Returns 0 without looking up navigation_bar_height when checkDeviceHasNavigationBar
        // reports no bar.
        if (checkDeviceHasNavigationBar(context)) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height",
                    "dimen", "android");
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Checks the framework config flag first, and a false value returns at once without consulting
     * the system property. When the config resource is missing, the result starts false and only
     * the property can make it true.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
            if (!hasNavigationBar) {
                return hasNavigationBar;
            }
        }
        // the system property "qemu.hw.mainkeys" overrides the config: "0" means on-screen keys
        try {
            // android.os.SystemProperties is hidden from the public SDK, so its static get(String)
            // is reached by reflection; the target passed to invoke is ignored for a static
            // method.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // A value of "1" means no navigation bar; an empty or missing property leaves the
            // config value.
            if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            } else if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            }
        } catch (Exception e) {

        }
        // If the reflection fails, the exception is swallowed and the value from the config flag
        // is returned.
        return hasNavigationBar;

    }
}
