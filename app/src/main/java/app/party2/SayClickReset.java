/*
 * Re-enables clicks on the say button; the say listener posts it 500 ms after a click.
 */
package app.party2;

import android.view.View;

public final class SayClickReset implements Runnable { public final View view; public SayClickReset(View v){view=v;} @Override public final void run(){view.setClickable(true);} }
