/*
 * Shows a user's profile from a UserInfoRich passed in the fragment arguments under
 * "user_info_rich". onCreate copies the user and its tag, hobby and Q&A lists into a
 * UserInfoViewModel owned by this fragment. onViewCreated binds the levels, property cards and
 * sign straight from the arguments, builds the two list adapters, and then observes the view
 * model. From then on, tags, Q&A and hobbies are redrawn whenever those LiveData values change.
 * View lookups go through a ViewCache, and the adapters are dropped in onDestroyView so that each
 * new view gets fresh ones.
 */
package app.userdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profit.ValueObserver;
import app.list.GridSpacingItemDecoration;
import app.ui.base.BaseWindowFragment;
import com.blankj.utilcode.util.ScreenUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import cn.jalvatra.android.api.profile.EmotionalQAInDetail;
import cn.jalvatra.android.api.profile.Hobby;
import cn.jalvatra.android.api.user.UserInfoRich;
import cn.jalvatra.android.features.detail.UserInfoPropertyView;
import cn.jalvatra.android.features.detail.level.LevelView;
import com.nex3z.flowlayout.FlowLayout;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import level.LevelType;
import kotlin.LazyKt;
import com.blankj.utilcode.util.SizeUtils;

public class UserInfoFragment extends BaseWindowFragment implements ViewLookup {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Reads the arguments only on first access, so arguments must be set by then. A missing entry
     * yields null, which getUserInfo rejects.
     */
    public final Lazy userInfoLazy;

    /**
     * Created in initEmotionalQAList and cleared in onDestroyView. While it is null,
     * bindEmotionalQA changes visibility but pushes no data.
     */
    public QuestionAnswerAdapter emotionalQAAdapter;

    /**
     * Same lifecycle as emotionalQAAdapter, but for the hobbies list and bindHobbies.
     */
    public HobbyAdapter hobbiesAdapter;

    public final ViewCache viewCache;
    /**
     * The owner is this fragment, so the view model lives in the fragment's own store rather than
     * the activity's.
     */
    public final ViewModelLazy viewModelLazy;
    public final int layoutId;


    public UserInfoFragment() {
        userInfoLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (UserInfoRich) UserInfoFragment.this.requireArguments().getParcelable("user_info_rich");
            }
        });

        // The owner chain starts with this fragment, which is wrapped once in a Lazy. That Lazy is
        // shared by the store, extras and factory suppliers, so all three resolve the same owner.
        OwnerFragmentSupplier ownerFactory = new OwnerFragmentSupplier(this);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelOwnerSupplier(ownerFactory));
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(ownerLazy);
        CreationExtrasSupplier extrasSupplier = new CreationExtrasSupplier(ownerLazy);
        ViewModelFactorySupplier factorySupplier = new ViewModelFactorySupplier(this, ownerLazy);

        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), storeSupplier, factorySupplier, extrasSupplier);
        layoutId = 2131558608;
        viewCache = new ViewCache();
    }

    public final UserInfoRich getUserInfo() {
        // checkNotNull throws if the argument entry is missing. Every bind method therefore fails
        // immediately instead of reading fields of null. Repeated calls reuse the cached Lazy
        // value.
        UserInfoRich userInfo = (UserInfoRich) userInfoLazy.getValue();
        Intrinsics.checkNotNull(userInfo);
        return userInfo;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The LiveData values are seeded here, before the view exists. Observers added in
        // onViewCreated then receive these values as soon as the view lifecycle becomes active,
        // including when a view is rebuilt later.
        UserInfoViewModel viewModel = (UserInfoViewModel) viewModelLazy.getValue();
        UserInfoRich user = getUserInfo();
        viewModel.userInfoLiveData.setValue(user);
        viewModel.tagsLiveData.setValue(user.getTags());
        viewModel.hobbiesLiveData.setValue(user.getHobbies());
        viewModel.qaLiveData.setValue(user.getEmotionalQAs());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The adapters must exist before the observers below deliver data,
        // because the bind methods only push lists into adapters that already exist.
        bindLevels();
        bindProperties();
        bindBasicProfile();
        initEmotionalQAList();
        initHobbiesList();

        UserInfoViewModel viewModel = (UserInfoViewModel) viewModelLazy.getValue();
        viewModel.tagsLiveData.observe(getViewLifecycleOwner(), new ValueObserver(4, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                List<String> tags = (List<String>) obj;
                // A null value is mapped to an empty list, so the section shows its empty state
                // instead of failing. The Q&A and hobbies observers below do the same.
                if (tags == null) {
                    tags = (List) EmptyList.INSTANCE;
                }

                UserInfoFragment.this.bindTags(tags);
                return Unit.INSTANCE;
            }
        }));

        UserInfoViewModel vm = (UserInfoViewModel) viewModelLazy.getValue();
        vm.qaLiveData.observe(getViewLifecycleOwner(), new ValueObserver(3, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                List<EmotionalQAInDetail> qaList = (List<EmotionalQAInDetail>) obj;
                if (qaList == null) {
                    qaList = (List) EmptyList.INSTANCE;
                }

                UserInfoFragment.this.bindEmotionalQA(qaList);
                return Unit.INSTANCE;
            }
        }));

        UserInfoViewModel viewModelForHobbies = (UserInfoViewModel) viewModelLazy.getValue();
        viewModelForHobbies.hobbiesLiveData.observe(getViewLifecycleOwner(), new ValueObserver(5, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                List<Hobby> hobbies = (List<Hobby>) obj;
                if (hobbies == null) {
                    hobbies = (List) EmptyList.INSTANCE;
                }

                UserInfoFragment.this.bindHobbies(hobbies);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public final void onDestroyView() {
        // Both adapters belong to the destroyed view's RecyclerViews. Clearing the fields drops
        // those references, and onViewCreated creates new adapters for the next view.
        emotionalQAAdapter = null;
        hobbiesAdapter = null;
        // marks the lifecycle callback as handled, as the base implementation does
        super.onDestroyView();
    }

    public void bindBasicProfile() {
        // Only gender value 1 replaces the name view's text with a fixed string resource. Any
        // other value leaves the text the layout already has.
        if (getUserInfo().getGender() == 1) {
            TextView nameTextView = (TextView) findView(this, 2131363258);
            nameTextView.setText(getString(2131886282));
        }

        CharSequence sign = getUserInfo().getPersonalSign();

        TextView signTextView = (TextView) findView(this, 2131362940);
        // The sign text, its title row and its divider are shown together only for a non-empty
        // sign. Null or "" hides all three; here 0 is VISIBLE and 8 is GONE.
        signTextView.setVisibility(sign != null && sign.length() != 0 ? 0 : 8);
        signTextView.setText(sign);

        LinearLayout signTitle = (LinearLayout) findView(this, 2131362941);
        signTitle.setVisibility(sign != null && sign.length() != 0 ? 0 : 8);
        View signDivider = findView(this, 2131362938);
        signDivider.setVisibility(sign == null || sign.length() == 0 ? 8 : 0);
    }

    public void bindEmotionalQA(List<EmotionalQAInDetail> emotionalQAs) {
        // An empty list hides the RecyclerView and shows the no-data text. A non-empty list
        // reverses this, replaces the adapter's item list and redraws every row.
        if (emotionalQAs.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) findView(this, 2131362353);
            recyclerView.setVisibility(8);

            TextView noEmotionalData = (TextView) findView(this, 2131362819);
            noEmotionalData.setVisibility(0);
        } else {
            RecyclerView recyclerView = (RecyclerView) findView(this, 2131362353);
            recyclerView.setVisibility(0);

            TextView noEmotionalData = (TextView) findView(this, 2131362819);
            noEmotionalData.setVisibility(8);

            if (this.emotionalQAAdapter != null) {
                QuestionAnswerAdapter adapter = this.emotionalQAAdapter;
                adapter.items = emotionalQAs;
            }

            if (this.emotionalQAAdapter != null) {
                this.emotionalQAAdapter.notifyDataSetChanged();
            }
        }
    }

    public void bindHobbies(List<Hobby> hobbies) {
        // Same empty-state switch as bindEmotionalQA, applied to the hobbies list and its adapter.
        if (hobbies.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) findView(this, 2131362510);
            recyclerView.setVisibility(8);

            TextView noHobbiesDataTextView = (TextView) findView(this, 2131362821);
            noHobbiesDataTextView.setVisibility(0);
        } else {
            RecyclerView recyclerView = (RecyclerView) findView(this, 2131362510);
            recyclerView.setVisibility(0);

            TextView noHobbiesDataTextView = (TextView) findView(this, 2131362821);
            noHobbiesDataTextView.setVisibility(8);

            if (this.hobbiesAdapter != null) {
                HobbyAdapter adapter = this.hobbiesAdapter;
                adapter.hobbies = hobbies;
            }

            if (this.hobbiesAdapter != null) {
                this.hobbiesAdapter.notifyDataSetChanged();
            }
        }
    }

    public void bindLevels() {
        // Both levels come from the arguments rather than the view model, so they are set once per
        // view and never refreshed.
        int charmLevel = getUserInfo().getCharmLevel();
        int wealthLevel = getUserInfo().getWealthLevel();

        LevelView charmLevelView = (LevelView) findView(this, 2131362625);
        charmLevelView.updateLevel(charmLevel, LevelType.Charm);

        LevelView wealthLevelView = (LevelView) findView(this, 2131362636);
        wealthLevelView.updateLevel(wealthLevel, LevelType.Wealth);

        LinearLayout wealthContainer = (LinearLayout) findView(this, 2131362637);
        wealthContainer.setOnClickListener(new MultiActionClickListener(1, this));

        LinearLayout charmContainer = (LinearLayout) findView(this, 2131362626);
        charmContainer.setOnClickListener(new ActionClickListener(0, this));
    }

    public void bindProperties() {
        // Every null or empty field becomes "~", so each of the eight cards always shows some
        // value.
        String height = emptyToTilde(getUserInfo().getHeight());
        String weight = emptyToTilde(getUserInfo().getWeight());
        String location = emptyToTilde(getUserInfo().getLocation());
        String occupation = emptyToTilde(getUserInfo().getOccupation());
        String love = emptyToTilde(getUserInfo().getEmotionalState());
        String income = emptyToTilde(getUserInfo().getIncome());
        String education = emptyToTilde(getUserInfo().getEducation());
        String constellation = emptyToTilde(getUserInfo().getConstellation());

        // Eight fixed cards are built in this order, each pairing a hard-coded label, the user's
        // value and an icon resource.
        UserProperty[] propertyArray = new UserProperty[8];
        String heightLabel = "\u8eab\u9ad8";
        String heightValue = height;
        propertyArray[0] = new UserProperty(heightLabel, heightValue, 2131231549);

        String weightLabel = "\u4f53\u91cd";
        String weightValue = weight;
        propertyArray[1] = new UserProperty(weightLabel, weightValue, 2131231554);

        String locationLabel = "\u6240\u5728\u5730";
        String locationValue = location;
        propertyArray[2] = new UserProperty(locationLabel, locationValue, 2131231552);

        String jobLabel = "\u804c\u4e1a";
        String jobValue = occupation;
        propertyArray[3] = new UserProperty(jobLabel, jobValue, 2131231551);

        String emotionLabel = "\u60c5\u611f\u72b6\u6001";
        String emotionValue = love;
        propertyArray[4] = new UserProperty(emotionLabel, emotionValue, 2131231553);

        String incomeLabel = "\u5e74\u6536\u5165";
        String incomeValue = income;
        propertyArray[5] = new UserProperty(incomeLabel, incomeValue, 2131231550);

        String degreeLabel = "\u5b66\u5386";
        String degreeValue = education;
        propertyArray[6] = new UserProperty(degreeLabel, degreeValue, 2131231548);

        String signLabel = "\u661f\u5ea7";
        String starValue = constellation;
        propertyArray[7] = new UserProperty(signLabel, starValue, 2131231547);

        List<UserProperty> properties = CollectionsKt.listOf(propertyArray);
        int containerWidth = ScreenUtils.getScreenWidth();
        int totalMargin = SizeUtils.dp2px(16) * 2;
        int itemSpacing = SizeUtils.dp2px(20);
        // The card width is the screen width minus a 16dp margin on each side and one 20dp gap,
        // divided by 3. For example, on a 1080px screen at density 3 this gives (1080 - 96 - 60) /
        // 3 = 308px.
        int columnWidth = (containerWidth - totalMargin - itemSpacing) / 3;

        FlowLayout propertyFlow = (FlowLayout) findView(this, 2131362986);
        // If the layout has no flow view, the method returns before building any card.
        if (propertyFlow == null) return;

        // The flow is cleared first so that repeated calls do not stack duplicate cards.
        propertyFlow.removeAllViews();

        if (properties.isEmpty()) {
            propertyFlow.setVisibility(8);
            return;
        }

        propertyFlow.setVisibility(0);

        for (UserProperty prop : properties) {
            UserInfoPropertyView propertyView = new UserInfoPropertyView(propertyFlow.getContext(), null);
            ImageView iconView = (ImageView) propertyView.findViewById(com.mobile.auth.R.id.icon);
            // If the card has no view with this id, the icon is simply not set and the title and
            // content are still filled in.
            if (iconView != null) {
                iconView.setImageResource(prop.icon);
            }
            propertyView.setTitle(prop.name);
            propertyView.setContent(prop.value);

            int itemHeight = SizeUtils.dp2px(72);
            // Each card is sized to the computed column width and a fixed 72dp height.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(columnWidth, itemHeight);
            propertyFlow.addView(propertyView, layoutParams);
        }
    }

    /**
     * Returns "~" for null or empty input and the input unchanged otherwise. Whitespace is not
     * treated as empty, so " " comes back as " ".
     */
    public final String emptyToTilde(String value) {
        String result = null;
        boolean isBlank = false;

        if (value instanceof String) {
            String strValue = value.toString();
            isBlank = strValue.length() == 0;
            result = strValue;
        } else if (value == null) {
            isBlank = true;
        } else {
            String strValue = value.toString();
            isBlank = strValue.length() == 0;
            result = strValue;
        }

        return isBlank ? "~" : result;
    }

    public void bindTags(List<String> tags) {
        FlowLayout tagContainer = (FlowLayout) findView(this, 2131362133);
        if (tagContainer != null) {
            tagContainer.removeAllViews();
        }

        // An empty tag list shows one placeholder tag with a fixed label instead of leaving the
        // area blank.
        List<String> displayTags = tags.isEmpty() ? CollectionsKt.listOf("\u65e0") : tags;

        for (String tagName : displayTags) {
            // Inflating against the container with attach set to false gives the tag view layout
            // params that suit the container without adding it. The view is added explicitly
            // below.
            View tagView = LayoutInflater.from(getContext())
                    .inflate(2131558716, (FlowLayout) findView(this, 2131362133), false);

            TextView tagText = (TextView) tagView.findViewById(2131363304);
            tagText.setText(tagName);

            FlowLayout container = (FlowLayout) findView(this, 2131362133);
            // If the container view is absent, tags are inflated but never added.
            if (container != null) {
                container.addView(tagView);
            }
        }
    }

    public void initEmotionalQAList() {
        // Each call replaces the field with a new adapter. onViewCreated calls this once per view,
        // before any data is bound.
        this.emotionalQAAdapter = new QuestionAnswerAdapter();
        RecyclerView qaRecyclerView = (RecyclerView) findView(this, 2131362353);

        int horizontalSpacing = SizeUtils.dp2px(16);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(
                horizontalSpacing,
                1,
                false
        );
        // Only the Q&A list gets a spacing decoration; the hobbies list below is plain.
        qaRecyclerView.addItemDecoration(decoration);

        qaRecyclerView.setAdapter(this.emotionalQAAdapter);
        qaRecyclerView.getContext();
        qaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void initHobbiesList() {
        this.hobbiesAdapter = new HobbyAdapter(false);
        RecyclerView hobbiesRecyclerView = (RecyclerView) findView(this, 2131362510);
        hobbiesRecyclerView.setAdapter(this.hobbiesAdapter);
        hobbiesRecyclerView.getContext();
        hobbiesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        return this.viewCache.findView(owner, id);
    }
}
