/*
 * Static UI helpers shared across screens: permission requests with rationale prompts, agreement
 * text with two tappable links, a one-line user summary, colored tag chips, display-name choice, a
 * refresh header, color parsing with a fallback, and a toast with a custom view. A permission
 * request passes from the mask-based entry points into requestPermissionsWithReason$default, which
 * fills in defaults and the reason text. From there it goes to requestPermissions, which builds
 * the request and hands it to requestWithRationale with a PermissionResultCallback. Toasts work
 * the same way: the plain overloads pass a fixed mask to showToast$default. The shared state is
 * the lazily built color palette, which createTagView draws from when no text color is given.
 */
package app.permission;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationHost;
import app.webpage.UrlUtils;

import cn.jalvatra.android.api.user.UserInfo;

import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import kotlin.text.StringsKt;

import linkspan.StyledLinkSpan;

import location.PermissionManager;
import location.PermissionRequestKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.Pair;

public final class AppUiUtils {
   /**
    * DefaultColorsInitializer builds this on the first getValue. Kotlin's default lazy is
    * synchronized, so concurrent first reads build it once, and every later read gets the same
    * List of Integer colors.
    */
   public static final Lazy colorPalette = LazyKt.lazy(DefaultColorsInitializer.INSTANCE);

   /** The same palette as colorPalette, under the names some controllers read it by. */
   public static final Lazy lazyValue = colorPalette;
   public static final Lazy lazyState = colorPalette;

   /** The log tag of an object: its class's simple name (as permission.LogTag's tag()). */
   public static String logTag(Object owner) {
      return owner.getClass().getSimpleName();
   }

   /** The name a chat shows for the user: the comment when set, else the nickname (getDisplayName). */
   public static String nickname(pb.user.UserInfo info) {
        return getDisplayName(info);
   }

   /** The one-line user summary (city | age | height | occupation), as buildUserSummary gives it. */
   public static String description(UserInfo userInfo) {
        return buildUserSummary(userInfo);
   }

   /**
    * Bits of {@code mask} select the values used for the optional arguments.
    */
   public static void requestPermissionsWithReason$default(
            Fragment fragment,
            String feature,
            String permissionName,
            List permissions,
            boolean uncheck,
            Function1 onRestricted,
            Function0 onGranted,
            int mask
   ) {
        // Each default bit replaces one argument, and a clear bit keeps the caller's value. The
        // three strategies have no parameters, so they are 0 unless their bit is set. E.g. mask
        // 0x7F0 gives strategies 1, 1, 1, showReason true, uncheck false and both callbacks null.
        int rationalDeniedStrategy;
        if ((mask & 0x10) != 0) {
            rationalDeniedStrategy = 1;
        } else {
            rationalDeniedStrategy = 0;
        }

        int goSettingsDeniedStrategy;
        if ((mask & 0x20) != 0) {
            goSettingsDeniedStrategy = 1;
        } else {
            goSettingsDeniedStrategy = 0;
        }

        int reasonConfirmDeniedStrategy;
        if ((mask & 0x40) != 0) {
            reasonConfirmDeniedStrategy = 1;
        } else {
            reasonConfirmDeniedStrategy = 0;
        }

        // showReason has no argument of its own, so only bit 0x80 turns it on.
        boolean showReason = (mask & 0x80) != 0;

        boolean uncheckValue = uncheck;
        // Bit 0x100 forces uncheck to false, whatever the caller passed.
        if ((mask & 0x100) != 0) {
            uncheckValue = false;
        }

        Function1 restrictedCallback = onRestricted;
        // Bits 0x200 and 0x400 replace the restricted and granted callbacks with null, which is
        // passed on to PermissionResultCallback.
        if ((mask & 0x200) != 0) {
            restrictedCallback = null;
        }

        Function0 grantedCallback = onGranted;
        if ((mask & 0x400) != 0) {
            grantedCallback = null;
        }

        // The rationale is a fixed Chinese sentence with the feature and the permission's display
        // name inserted. permissionName is reused later for the retry and settings prompts.
        String reason = "以正常使用" + feature + "等功能，请先同意" + permissionName
                + "权限，您如果拒绝开启，将无法使用上述功能。";
        requestPermissions(
            fragment,
            reason,
            permissionName,
            permissions,
            rationalDeniedStrategy,
            goSettingsDeniedStrategy,
            reasonConfirmDeniedStrategy,
            showReason,
            uncheckValue,
            restrictedCallback,
            grantedCallback
        );
   }

   /**
    * requestPermissionsWithReason$default under the name the Java pages call it by (same arguments,
    * mask last).
    */
   public static void requestPermissionsWithReason(
            Fragment fragment,
            String feature,
            String permissionName,
            List permissions,
            boolean uncheck,
            Function1 onRestricted,
            Function0 onGranted,
            int mask
   ) {
        requestPermissionsWithReason$default(fragment, feature, permissionName, permissions, uncheck,
            onRestricted, onGranted, mask);
   }

   /**
    * The form with a granted and a denied action (mask as requestPermissionsWithReason$default):
    * onGranted runs when every permission is granted (the callback's onRationale), onDenied when
    * some are denied (its onResult, whose flag is "denied for good", not "granted").
    */
   public static void requestPermission(
            Fragment fragment,
            String feature,
            String permissionName,
            List permissions,
            boolean uncheck,
            Function0 onGranted,
            Function0 onDenied,
            int mask
   ) {
        // The denied-for-good flag is ignored, so any denial result runs onDenied. A null onDenied
        // makes the result a no-op.
        Function1<Boolean, Unit> onResult = deniedForGood -> {
            if (onDenied != null) {
                onDenied.invoke();
            }
            return Unit.INSTANCE;
        };
        // onResult is never null here, but mask bit 0x200 still replaces it with null, and
        // onDenied is then dropped.
        requestPermissionsWithReason$default(fragment, feature, permissionName, permissions, uncheck,
            onResult, onGranted, mask);
   }

   /**
    * Builds the PermissionRequest and starts the rationale flow. The strategy ints and showReason
    * pass through unchanged. The two extra prompts are derived from permissionName: one asks
    * whether to grant again after a denial, and one tells the user to enable the permission in
    * settings.
    */
   public static final void requestPermissions(
            Fragment fragment,
            String reason,
            String permissionName,
            List permissions,
            int rationalDeniedStrategy,
            int goSettingsDeniedStrategy,
            int reasonConfirmDeniedStrategy,
            boolean showReason,
            boolean uncheck,
            Function1 onRestricted,
            Function0 onGranted
   ) {
        PermissionManager.PermissionRequest.PermissionRequestBuilder builder = new PermissionManager.PermissionRequest.PermissionRequestBuilder();
        // The fields are set on the builder before build(), so the built request carries the
        // fragment, the permission list and the uncheck flag.
        builder.uncheck = uncheck;
        builder.setFragment(fragment);
        builder.permissions = permissions;
        PermissionRequestKt.requestWithRationale(
            builder.build(),
            reason,
            "未获得" + permissionName + "权限，是否重新授权？",
            "无法获取" + permissionName + "权限，请在设置中打开" + permissionName + "权限",
            rationalDeniedStrategy,
            goSettingsDeniedStrategy,
            reasonConfirmDeniedStrategy,
            showReason,
            new PermissionResultCallback(onGranted, onRestricted)
        );
   }

   /**
    * Every strategy is 1, the reason is shown and uncheck is false. The reason is passed as given,
    * not wrapped in the fixed sentence used by requestPermissionsWithReason$default.
    */
   public static void requestPermissionsSimple(
            Fragment fragment,
            String reason,
            String permissionName,
            List permissions,
            Function1 onRestricted,
            Function0 onGranted
   ) {
        requestPermissions(
            fragment, reason, permissionName, permissions, 1, 1, 1, true, false, onRestricted, onGranted
        );
   }

   /**
    * Returns content with two clickable spans, one over the first occurrence of each marker string
    * read from resources, each opening its URL through the webModal route. content must contain
    * both markers: otherwise indexOf yields -1, and setSpan rejects a negative start. color must
    * be a string Color.parseColor accepts.
    */
   public static final SpannableStringBuilder buildAgreementSpan(
            Context context,
            NavigationHost navigator,
            String content,
            String color
   ) {
        // The legal pages are served from a different host on this channel.
        String termsUrl;
        if (StringsKt.equals("huawei", "sms", false)) {
            termsUrl = UrlUtils.resolve("https://cms.app.example/cms/term/terms_of_service");
        } else {
            termsUrl = UrlUtils.resolve("https://gateway.app.example/html/term/terms_of_service");
        }

        String privacyUrl;
        if (StringsKt.equals("huawei", "sms", false)) {
            privacyUrl = UrlUtils.resolve("https://cms.app.example/cms/term/privacy_policy");
        } else {
            privacyUrl = UrlUtils.resolve("https://gateway.app.example/html/term/privacy_policy");
        }

        // Logs the two resolved URLs at verbose level, only when this static boolean is true.
        if (com.google.gson.internal.g_2.a) {
            Log.v("SPAN", "terms: " + termsUrl + " \nprivacy: " + privacyUrl);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        String agreementMarker = context.getString(2131887130);
        String privacyMarker = context.getString(2131886920);

        // A local Function0 that the span runs on click. It captures navigator and termsUrl, and a
        // null navigator makes the tap do nothing. super(0) gives the Lambda an arity of zero.
        final class OpenTerms extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                if (navigator != null) {
                    navigator.navigate(
                        "webModal", MapsKt.mapOf(new Pair<>("url", termsUrl))
                    );
                }
                return Unit.INSTANCE;
            }

            public OpenTerms() {
                super(0);
            }
        }
        StyledLinkSpan termsSpan = new StyledLinkSpan(Color.parseColor(color), new OpenTerms(), 6);

        // Works like OpenTerms, but opens privacyUrl.
        final class OpenPrivacy extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                if (navigator != null) {
                    navigator.navigate(
                        "webModal", MapsKt.mapOf(new Pair<>("url", privacyUrl))
                    );
                }
                return Unit.INSTANCE;
            }

            public OpenPrivacy() {
                super(0);
            }
        }
        StyledLinkSpan privacySpan = new StyledLinkSpan(Color.parseColor(color), new OpenPrivacy(), 6);

        // The search is case-sensitive (ignoreCase false) and starts at index 0, so only the first
        // match of each marker gets a link.
        int agreementStart = StringsKt.indexOf(content, agreementMarker, 0, false);
        int privacyStart = StringsKt.indexOf(content, privacyMarker, 0, false);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a marker
        // does not join the link.
        builder.setSpan(
            termsSpan,
            agreementStart,
            agreementMarker.length() + agreementStart,
            33
        );
        builder.setSpan(
            privacySpan,
            privacyStart,
            privacyMarker.length() + privacyStart,
            33
        );
        return builder;
   }

   /**
    * Joins the fields in the fixed order city, age, height, occupation. It leaves out age 0, a
    * height of "0", and null or empty strings. E.g. city "A", age 25, height "0" and occupation
    * "B" give "A | 25岁 | B". With nothing set, it returns an empty string.
    */
   public static final String buildUserSummary(UserInfo userInfo) {
        ArrayList list = new ArrayList<>();

        String city = userInfo.getCity();
        if (city != null && city.length() != 0) {
            list.add(city);
        }

        int age = userInfo.getAge();
        if (age != 0) {
            list.add(age + "岁");
        }

        String height = userInfo.getHeight();
        if (height != null && height.length() != 0 && !"0".equals(height)) {
            list.add(height);
        }

        String occupation = userInfo.getOccupation();
        if (occupation != null && occupation.length() != 0) {
            list.add(occupation);
        }

        // A limit of -1 means no truncation, so the "..." marker never appears. The prefix and
        // postfix are empty.
        return CollectionsKt.joinToString(list, " | ", "", "", -1, "...", null);
   }

   /**
    * Inflates one tag chip for a FlowLayout without attaching it, so the caller must add it. A
    * null textColor picks a random palette color, and the background drawable is tinted with that
    * same color.
    */
   public static final View createTagView(
            String content,
            FlowLayout parent,
            Integer textColor,
            Integer backgroundRes
   ) {
        Context context = parent.getContext();
        // With attachToRoot false, parent only supplies the layout params, so the returned view is
        // the inflated root, not parent.
        View view = LayoutInflater.from(context).inflate(2131558642, parent, false);
        TextView textView = (TextView) view.findViewById(com.mobile.auth.R.id.text);
        textView.setText(content);
        int color;
        if (textColor != null) {
            color = textColor;
        } else {
            // Pick a random color from the default palette.
            List palette = (List) colorPalette.getValue();
            int size = palette.size();
            // nextInt(0, size) excludes size, so with the three default colors the index is 0, 1
            // or 2.
            color = ((Number) palette.get(kotlin.random.Random.Default.nextInt(0, size))).intValue();
        }

        textView.setTextColor(color);
        Resources resources = context.getResources();
        int drawableRes;
        if (backgroundRes != null) {
            drawableRes = backgroundRes;
        } else {
            drawableRes = 2131231831;
        }

        Drawable background = null;
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableRes, null);
        // SRC_IN keeps the drawable's shape (its alpha) and fills it with the color. If the
        // drawable cannot be loaded, the background is set to null.
        if (drawable != null) {
           drawable.setTintList(ColorStateList.valueOf(color));
           drawable.setTintMode(PorterDuff.Mode.SRC_IN);
           background = drawable;
        }

        textView.setBackground(background);
        return view;
   }

   /**
    * Uses the comment when it is non-empty, otherwise the nickname. A null nickname yields "", so
    * callers never get null.
    */
   public static final String getDisplayName(pb.user.UserInfo info) {
        CharSequence comment = info.getComment();
        String name;
        if (comment == null || comment.length() == 0) {
            name = info.getNickname();
        } else {
            name = info.getComment();
        }

        return name == null ? "" : name;
   }

   /**
    * Builds the pull-to-refresh header with the last-update time turned off. The accent and
    * primary colors come from resources, resolved against the header's own context.
    */
   public static final ClassicsHeader createClassicsHeader(Context context) {
        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        header.setAccentColor(ContextCompat.getColor(header.getContext(), 2131099733));
        header.setPrimaryColor(ContextCompat.getColor(header.getContext(), 2131099716));
        return header;
   }

   /** A list screen's refresh header (createClassicsHeader under the name the profit page calls). */
   public static ClassicsHeader newRefreshHeader(Context context) {
        return createClassicsHeader(context);
   }

   /** The name a chat shows for the user (getDisplayName under the name the party menus call). */
   public static String nicknameOf(pb.user.UserInfo info) {
        return getDisplayName(info);
   }

   /** The list screens' refresh header (createClassicsHeader under the name they call). */
   public static final ClassicsHeader createHeader(Context context) {
        return createClassicsHeader(context);
   }

   public static final String getFragmentSimpleName(Fragment fragment) {
        return fragment.getClass().getSimpleName();
   }

   /**
    * Returns the parsed color, or defaultColor when color is null, empty or rejected by
    * Color.parseColor. E.g. "#FFF" falls back, because parseColor takes only #RRGGBB, #AARRGGBB or
    * a known name. defaultColor has no guard: if it fails to parse, the IllegalArgumentException
    * reaches the caller.
    */
   public static final int parseColorOrDefault(String color, String defaultColor) {
        if (color == null || color.length() == 0) {
            return Color.parseColor(defaultColor);
        }

        int parsed;
        try {
            parsed = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            parsed = Color.parseColor(defaultColor);
        }
        return parsed;
   }

   /**
    * Bits of {@code mask} select the values used for the optional arguments.
    */
   public static void showToast$default(Context context, String text, boolean longDuration, Integer iconRes, int gravity, int yOffset, int mask) {
        // Default per bit: 2 gives a short duration, 4 no icon, 8 Gravity.BOTTOM (80), and 0x10 a
        // y offset of 140 dp converted to pixels.
        if ((mask & 2) != 0) {
            longDuration = false;
        }

        if ((mask & 4) != 0) {
            iconRes = null;
        }

        if ((mask & 8) != 0) {
            gravity = 80;
        }

        if ((mask & 0x10) != 0) {
            yOffset = SizeUtils.dp2px(140);
        }

        // A null context or empty text shows nothing. text must not be null, because its length is
        // read.
        if (context != null && text.length() != 0) {
            View view = LayoutInflater.from(context).inflate(2131558782, null, false);
            ImageView icon = (ImageView) view.findViewById(2131363364);
            TextView info = (TextView) view.findViewById(com.mobile.auth.R.id.info);
            if (iconRes != null) {
               icon.setImageResource(iconRes);
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so the icon takes no space when iconRes is
            // null.
            icon.setVisibility(iconRes != null ? 0 : 8);
            info.setText(text);
            // Duration 1 is Toast.LENGTH_LONG and 0 is Toast.LENGTH_SHORT. setView replaces the
            // default toast view with the inflated layout.
            Toast toast = Toast.makeText(context, text, longDuration ? 1 : 0);
            toast.setGravity(gravity, 0, yOffset);
            toast.setView(view);
            toast.show();
        }
   }

   public static void showToast(Context context, String text) {
        // Mask 0x1e sets bits 2, 4, 8 and 0x10, so all four optional values take their defaults:
        // short, no icon, bottom, 140 dp up. The 0 offset passed here is overridden.
        showToast$default(context, text, false, null, 80, 0, 0x1e);
   }

   public static void showToast(Context context, String text, boolean longDuration) {
        // Mask 0x1c leaves bit 2 clear, so the caller's longDuration is kept, while the icon,
        // gravity and offset take their defaults.
        showToast$default(context, text, longDuration, null, 80, 0, 0x1c);
   }

   /** The $default form under the plain name, as the profile and settings click jobs call it. */
   public static void showToast(Context context, String text, boolean longDuration, Integer iconRes, int gravity, int yOffset, int mask) {
        showToast$default(context, text, longDuration, iconRes, gravity, yOffset, mask);
   }

   public static void showToastFromResource(Context context, int textRes) {
        if (context != null) {
           String text = context.getString(textRes);
           // Mask 16 only applies the default offset. The explicit false, null and 80 already
           // match the other defaults.
           showToast$default(context, text, false, null, 80, 0, 16);
        }
   }
}
