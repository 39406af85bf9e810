/*
 * Re-enables clicks on the row view; the row listener posts it 500 ms after a click.
 */
package app.party2;

import android.view.View;

public final class ItemClickReset implements Runnable { public final View view; public ItemClickReset(View v) { view = v; } @Override public final void run() { view.setClickable(true); } }
