/*
 * A four-slot password field that draws its own underlines and characters in place of the EditText
 * text. A TextWatcher mirrors each edit into the display string password. Newly typed characters
 * appear as typed, and a mask runnable posted one second later turns every slot into '*'; which
 * runnable class is used depends on the constructor. Deletions mask everything at once, and only
 * the most recent mask task stays pending, tracked in pendingMaskTask. When an edit leaves four
 * characters, onInputFinish receives the real text, and onDraw lays out pwdLength equal cells from
 * password.
 */
package cn.jalvatra.android.widget;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import com.google.gson.internal.g_2;

import app.text.TextChecks;
import app.text.TextIndices;

import java.util.Arrays;

import com.blankj.utilcode.util.SizeUtils;

public final class PwdInputEditText extends AppCompatEditText {

    public final String logTag;

    /**
     * Number of slots: it sizes the LengthFilter and the cell count in onDraw. The watcher's
     * finish check compares against a literal 4, so changing this value alone does not move that
     * threshold.
     */
    public final int pwdLength;   // 密码长度

    /**
     * Gap in raw pixels, not converted from dp, subtracted from each cell width to get the
     * underline width.
     */
    public final int itemMargin;  // 密码item的间距

    public final Paint textPaint;  // 密码文字画笔

    /**
     * Fills the underline rectangles; lineHeight, 1dp converted to pixels, is their thickness.
     */
    public final Paint linePaint;

    public final int lineHeight;

    /**
     * What onDraw shows, not the real input: typed characters stay here until a mask task or a
     * deletion turns them into '*'. Its length tracks the text length, which the watcher uses to
     * tell insertions from deletions.
     */
    public String password;

    /**
     * Last mask task posted to this view's queue. Each length-changing edit removes it first, so
     * at most one is pending and only the one for the latest insertion runs.
     */
    public Runnable pendingMaskTask;

    /**
     * Called with the full real text whenever a length-changing edit leaves four or more
     * characters; null means no callback.
     */
    public Function1<? super String, Unit> onInputFinish;

    /**
     * Unchecked cast narrows the stored Function1<? super String, Unit> to the String-typed form
     * callers invoke.
     */
    public final Function1<String, Unit> getOnInputFinish() {
        return (Function1<String, Unit>) onInputFinish;
    }

    public final void setOnInputFinish(Function1<? super String, Unit> function1) {
        onInputFinish = function1;
    }

    /**
     * The three constructors repeat the same setup and differ only in the super call and the mask
     * runnable class they post. A change to one must be copied to the other two.
     */
    public PwdInputEditText(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        logTag = "PwdInput";
        pwdLength = 4;
        itemMargin = 20;
        // 30dp converted to pixels for the character size.
        int textSize = SizeUtils.dp2px(30);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        textPaint = paint;

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setDither(true);
        paint1.setStyle(Paint.Style.FILL_AND_STROKE);
        paint1.setColor(Color.BLACK);
        linePaint = paint1;

        lineHeight = SizeUtils.dp2px(1);

        password = "";

        // Password variation so keyboards treat the field as a password. The text itself is never
        // drawn, because onDraw does not call super.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setMaxLines(1);
        // The length filter is appended to the existing filters rather than replacing them,
        // capping the text at pwdLength characters.
        InputFilter[] oldFilters = getFilters();
        Intrinsics.checkNotNullExpressionValue(oldFilters, "filters");
        InputFilter.LengthFilter newFilter = new InputFilter.LengthFilter(pwdLength);
        int oldLen = oldFilters.length;
        Object[] newFilters = Arrays.copyOf(oldFilters, oldLen + 1);
        newFilters[oldLen] = newFilter;
        setFilters((InputFilter[]) newFilters);
        // Null background drops the default EditText underline, so only the slot lines from onDraw
        // appear.
        setBackground(null);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentString = "";
                if (s != null) {
                    currentString = s.toString();
                }
                // Insertion and deletion are told apart purely by length against password. For
                // example, text "12" against password "*" is an insertion of "2".
                boolean isInsertMode = currentString.length() > password.length();
                boolean textNotChange = currentString.length() == password.length();
                // Equal lengths leave nothing to mirror, as with a same-length replacement.
                // Returning here keeps the pending mask task alive.
                if (textNotChange) {
                    return;
                }
                // The earlier mask is cancelled before this edit is handled. Typing "1" then "2"
                // within a second leaves both visible until a single mask, posted after "2", turns
                // them into "**".
                Runnable runnable = pendingMaskTask;
                if (runnable != null) {
                    removeCallbacks(runnable);
                }
                pendingMaskTask = null;
                if (isInsertMode) {
                    // Only characters past the old display length count as new. Password "**" with
                    // text "123" gives "3", so the display becomes "**3".
                    String newString = currentString.substring(password.length(), currentString.length());
                    Intrinsics.checkNotNullExpressionValue(newString, "this as java.lang.String…ing(startIndex, endIndex)");
                    password = password + newString;
                    if (g_2.b) {
                        Log.d(logTag, "added text length -> " + newString.length());
                    }
                    // The task captures currentString, so its star count matches the text length
                    // at this insertion; postDelayed runs it on the UI thread after 1000 ms.
                    DelayedMaskRunnable delayedMaskRunnable = new DelayedMaskRunnable(PwdInputEditText.this, currentString);
                    postDelayed(delayedMaskRunnable, 1000L);
                    pendingMaskTask = delayedMaskRunnable;
                } else {
                    if (textNotChange) {
                        return;
                    }
                    // A deletion masks every slot at once, including any still-visible character.
                    // Text shrinking to "12" from display "**3" gives "**".
                    String maskStr = "";
                    int times = currentString.length();
                    for (int i = 0; i < times; i++) {
                        maskStr = maskStr + "*";
                    }
                    password = maskStr;
                    setSelection(maskStr.length());
                }

                // Fires on every length-changing edit that leaves four or more characters and
                // passes the Editable's real text, not password. Deleting from four characters to
                // three does not fire.
                if (currentString.length() >= 4) {
                    Function1<String, Unit> onInputFinish = getOnInputFinish();
                    if (onInputFinish != null) {
                        onInputFinish.invoke(currentString);
                    }
                }
            }
        });
    }

    public PwdInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        logTag = "PwdInput";
        pwdLength = 4;
        itemMargin = 20;
        int textSize = SizeUtils.dp2px(30);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        textPaint = paint;

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setDither(true);
        paint1.setStyle(Paint.Style.FILL_AND_STROKE);
        paint1.setColor(Color.BLACK);
        linePaint = paint1;

        lineHeight = SizeUtils.dp2px(1);

        password = "";

        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setMaxLines(1);
        InputFilter[] oldFilters = getFilters();
        Intrinsics.checkNotNullExpressionValue(oldFilters, "filters");
        InputFilter.LengthFilter newFilter = new InputFilter.LengthFilter(pwdLength);
        int oldLen = oldFilters.length;
        Object[] newFilters = Arrays.copyOf(oldFilters, oldLen + 1);
        newFilters[oldLen] = newFilter;
        setFilters((InputFilter[]) newFilters);
        setBackground(null);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentString = "";
                if (s != null) {
                    currentString = s.toString();
                }
                boolean isInsertMode = currentString.length() > password.length();
                boolean textNotChange = currentString.length() == password.length();
                if (textNotChange) {
                    return;
                }
                Runnable runnable = pendingMaskTask;
                if (runnable != null) {
                    removeCallbacks(runnable);
                }
                pendingMaskTask = null;
                if (isInsertMode) {
                    String newString = currentString.substring(password.length(), currentString.length());
                    Intrinsics.checkNotNullExpressionValue(newString, "this as java.lang.String…ing(startIndex, endIndex)");
                    password = password + newString;
                    if (g_2.b) {
                        Log.d(logTag, "added text length -> " + newString.length());
                    }
                    DelayedMaskRunnableSecond delayedMaskRunnableSecond = new DelayedMaskRunnableSecond(PwdInputEditText.this, currentString);
                    postDelayed(delayedMaskRunnableSecond, 1000L);
                    pendingMaskTask = delayedMaskRunnableSecond;
                } else {
                    if (textNotChange) {
                        return;
                    }
                    String maskStr = "";
                    int times = currentString.length();
                    for (int i = 0; i < times; i++) {
                        maskStr = maskStr + "*";
                    }
                    password = maskStr;
                    setSelection(maskStr.length());
                }

                if (currentString.length() >= 4) {
                    Function1<String, Unit> onInputFinish = getOnInputFinish();
                    if (onInputFinish != null) {
                        onInputFinish.invoke(currentString);
                    }
                }
            }
        });
    }

    public PwdInputEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        logTag = "PwdInput";
        pwdLength = 4;
        itemMargin = 20;
        int textSize = SizeUtils.dp2px(30);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        textPaint = paint;

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setDither(true);
        paint1.setStyle(Paint.Style.FILL_AND_STROKE);
        paint1.setColor(Color.BLACK);
        linePaint = paint1;

        lineHeight = SizeUtils.dp2px(1);

        password = "";

        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setMaxLines(1);
        InputFilter[] oldFilters = getFilters();
        Intrinsics.checkNotNullExpressionValue(oldFilters, "filters");
        InputFilter.LengthFilter newFilter = new InputFilter.LengthFilter(pwdLength);
        int oldLen = oldFilters.length;
        Object[] newFilters = Arrays.copyOf(oldFilters, oldLen + 1);
        newFilters[oldLen] = newFilter;
        setFilters((InputFilter[]) newFilters);
        setBackground(null);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentString = "";
                if (s != null) {
                    currentString = s.toString();
                }
                boolean isInsertMode = currentString.length() > password.length();
                boolean textNotChange = currentString.length() == password.length();
                if (textNotChange) {
                    return;
                }
                Runnable runnable = pendingMaskTask;
                if (runnable != null) {
                    removeCallbacks(runnable);
                }
                pendingMaskTask = null;
                if (isInsertMode) {
                    String newString = currentString.substring(password.length(), currentString.length());
                    Intrinsics.checkNotNullExpressionValue(newString, "this as java.lang.String…ing(startIndex, endIndex)");
                    password = password + newString;
                    if (g_2.b) {
                        Log.d(logTag, "added text length -> " + newString.length());
                    }
                    DelayedMaskRunnableThird delayedMaskRunnableThird = new DelayedMaskRunnableThird(PwdInputEditText.this, currentString);
                    postDelayed(delayedMaskRunnableThird, 1000L);
                    pendingMaskTask = delayedMaskRunnableThird;
                } else {
                    if (textNotChange) {
                        return;
                    }
                    String maskStr = "";
                    int times = currentString.length();
                    for (int i = 0; i < times; i++) {
                        maskStr = maskStr + "*";
                    }
                    password = maskStr;
                    setSelection(maskStr.length());
                }

                if (currentString.length() >= 4) {
                    Function1<String, Unit> onInputFinish = getOnInputFinish();
                    if (onInputFinish != null) {
                        onInputFinish.invoke(currentString);
                    }
                }
            }
        });
    }

    /**
     * Does not call super.onDraw, so the EditText's own text and cursor are not drawn; the view
     * shows only the underlines and the characters of password.
     */
    @Override
    public void onDraw(Canvas canvas) {
        boolean debug = g_2.b;
        if (debug) {
            Log.d(logTag, "line height -> " + lineHeight + " pwdEachItemMargin -> " + itemMargin);
        }
        // Cells split the width evenly, and each underline is a cell minus itemMargin. A width of
        // 400 gives cells of 100 and lines of 80.
        float pwdEachItemWidth = ((float) getWidth()) / pwdLength;
        float bottomLineWidth = pwdEachItemWidth - itemMargin;
        if (g_2.b) {
            Log.d(logTag, "view width -> " + getWidth() + " height -> " + getHeight() + " pwdEachItemWidth -> " + pwdEachItemWidth + " bottomLineWidth -> " + bottomLineWidth);
        }
        if (canvas != null) {
            for (int i = 0; i < pwdLength; i++) {
                // bottomLineWidth + itemMargin equals the cell width. With the numbers above,
                // lines start at 0, 100, 200 and 300 and end 80 later, each lineHeight pixels tall
                // at the bottom edge.
                float startX = i * (bottomLineWidth + itemMargin);
                float endX = startX + bottomLineWidth;
                int startY = getHeight() - lineHeight;
                int endY = getHeight();
                if (g_2.b) {
                    String msg = i + " draw bottom line -> startX : " + startX + " endX : " + endX + "  startY : " + startY + " endY : " + endY;
                    Log.d(logTag, msg);
                }
                canvas.drawRect(startX, startY, endX, endY, linePaint);
            }
        }
        // Characters are drawn only when TextChecks.isBlank(password) is false.
        if (canvas != null && !TextChecks.isBlank(password)) {
            for (int i = 0; i < pwdLength; i++) {
                String charString = "";
                // Slots past TextIndices.lastIndex(password) draw an empty string, so short input
                // leaves the later slots with only their underline.
                Character charAt = (0 <= i && i <= TextIndices.lastIndex(password)) ? Character.valueOf(password.charAt(i)) : null;
                if (charAt != null) {
                    charString = charAt.toString();
                }
                float startX = (bottomLineWidth + itemMargin) * i;
                float endX = startX + bottomLineWidth;
                int startY = 0;
                int endY = getHeight();
                if (g_2.b) {
                    String msg = i + " draw text -> startX : " + startX + " endX : " + endX + "  startY : " + startY + " endY : " + endY;
                    Log.d(logTag, msg);
                }
                Rect bounds = new Rect();
                Paint paint = textPaint;
                paint.getTextBounds(charString, 0, 0, bounds);
                // textPaint uses CENTER alignment, so cX acts as the character's horizontal centre
                // within the cell. cY takes the view's vertical middle less half the bounds height
                // and shifts it down 6dp.
                float cX = ((bottomLineWidth - bounds.width()) / 2) + startX;
                float cY = ((getHeight() - bounds.height()) / 2f) + startY + SizeUtils.dp2px(6);
                if (g_2.b) {
                    String msg = i + " draw text -> cX : " + cX + " cY : " + cY;
                    Log.d(logTag, msg);
                }
                canvas.drawText(charString, cX, cY, paint);
            }
        }
    }
}
