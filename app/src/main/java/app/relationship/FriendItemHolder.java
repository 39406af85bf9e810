/*
 * Holds the views of one list row, looked up once in bindView from the row's root view. Every
 * field stays null until bindView runs. After that, each alias field points at the same object as
 * its counterpart.
 */
package app.relationship;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.airbnb.epoxy.EpoxyHolder;

public final class FriendItemHolder extends EpoxyHolder {

	public TextView distanceText;
	public View itemView;
	public ImageView avatarImageView;
	public LinearLayout sexAndAgeContainer;
	public TextView ageTextView;
	public TextView heightTextView;
	public ImageView sexIconImageView;
	public ImageView sayHiButton;
	public ImageView chatButton;

	// The same views under the names the who-likes-me row reads them by; bindView sets both.
	public ImageView sexImageView;
	public LinearLayout ageAndSexContainer;
	public ImageView sayHiBtn;
	public ImageView chatBtn;
	public View rootView;
	public TextView distanceTextView;

	@Override
	public final void bindView(View itemView) {
		avatarImageView = itemView.findViewById(2131362019);

		sayHiButton = itemView.findViewById(2131363087); // sayhiBtn

		chatButton = itemView.findViewById(2131362146); // chatBtn

		this.itemView = itemView;
		distanceText = itemView.findViewById(2131362310); // distanceTextView
		sexIconImageView = itemView.findViewById(2131363165); // sexIconImage
		ageTextView = itemView.findViewById(2131361935); // ageTextView
		heightTextView = itemView.findViewById(2131362507); // heightTextView
		sexAndAgeContainer = itemView.findViewById(2131363162); // sexAndAgeContainer

		// The aliases copy the references found above, so they must be assigned after the lookups;
		// moving them earlier would leave them null. If a view is missing from the row layout,
		// both of its names are null.
		sexImageView = sexIconImageView;
		ageAndSexContainer = sexAndAgeContainer;
		sayHiBtn = sayHiButton;
		chatBtn = chatButton;
		rootView = itemView;
		distanceTextView = distanceText;
	}
}
