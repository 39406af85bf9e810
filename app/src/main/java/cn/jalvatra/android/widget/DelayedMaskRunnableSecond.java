/*
 * Posted by the watcher of PwdInputEditText's (Context, AttributeSet) constructor one second after
 * an insertion. run replaces the view's password with one '*' per captured input character and
 * moves the cursor to that length.
 */
package cn.jalvatra.android.widget;

public final class DelayedMaskRunnableSecond implements Runnable {
    public final String input;

    public final PwdInputEditText view;

    public DelayedMaskRunnableSecond(PwdInputEditText view, String input) {
        this.input = input;
        this.view = view;
    }

    @Override
    public final void run() {
        int length = this.input.length();
        String str = "";
        for (int i = 0; i < length; i++) {
            str = str + "*";
        }
        PwdInputEditText pwdInputEditText = this.view;
        pwdInputEditText.password = str;
        pwdInputEditText.setSelection(str.length());
    }
}
