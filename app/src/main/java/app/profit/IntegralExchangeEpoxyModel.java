/*
 * Concrete Epoxy model for one row of the integral exchange list, adding change tracking to the
 * fields and binding kept in IntegralExchangeModelBase. Each setter calls onMutation before it
 * writes. equals and hashCode cover every display field plus the click listener, so Epoxy can tell
 * when a row must be rebound. Its debug checks also catch a model altered after being added to a
 * controller. Setters return this, so a controller can chain them to fill a row and then add it.
 */
package app.profit;

import album.HashCombiner;

import java.util.List;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function2;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class IntegralExchangeEpoxyModel extends IntegralExchangeModelBase implements GeneratedModel<IntegralExchangeHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, IntegralExchangeHolder obj, int i) {
        // Epoxy compares the model's current state with what it recorded when the model was added.
        // Any setter called between adding and binding makes this throw.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(IntegralExchangeHolder obj, int i) {
        // Same check after bind, which catches a bind that changes the model through a setter.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets Epoxy record the model's state at add time, which the two checks above compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A model of any other type is never equal. super.equals then compares Epoxy's own state,
        // such as the id, before the fields below.
        if (!(o instanceof IntegralExchangeEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        IntegralExchangeEpoxyModel integralExchangeEpoxyModel = (IntegralExchangeEpoxyModel) o;
        integralExchangeEpoxyModel.getClass();
        // Each field below is compared null-safely: two nulls match, while a null and a non-null
        // do not. Fields start as "" or empty lists, so a null can only come from a setter.
        String str = this.titleText;
        if (str != null) {
            if (!str.equals(integralExchangeEpoxyModel.titleText)) {
                return false;
            }
        } else if (integralExchangeEpoxyModel.titleText != null) {
            return false;
        }
        String str2 = this.iconUrl;
        if (str2 != null) {
            if (!str2.equals(integralExchangeEpoxyModel.iconUrl)) {
                return false;
            }
        } else if (integralExchangeEpoxyModel.iconUrl != null) {
            return false;
        }
        String str3 = this.subTitle;
        if (str3 != null) {
            if (!str3.equals(integralExchangeEpoxyModel.subTitle)) {
                return false;
            }
        } else if (integralExchangeEpoxyModel.subTitle != null) {
            return false;
        }
        String str4 = this.timeText;
        if (str4 != null) {
            if (!str4.equals(integralExchangeEpoxyModel.timeText)) {
                return false;
            }
        } else if (integralExchangeEpoxyModel.timeText != null) {
            return false;
        }
        String str5 = this.integralCostText;
        if (str5 != null) {
            if (!str5.equals(integralExchangeEpoxyModel.integralCostText)) {
                return false;
            }
        } else if (integralExchangeEpoxyModel.integralCostText != null) {
            return false;
        }
        String str6 = this.integralLeftText;
        if (str6 != null) {
            if (!str6.equals(integralExchangeEpoxyModel.integralLeftText)) {
                return false;
            }
        } else if (integralExchangeEpoxyModel.integralLeftText != null) {
            return false;
        }
        List list = this.clickTitleWords;
        if (list != null) {
            if (!list.equals(integralExchangeEpoxyModel.clickTitleWords)) {
                return false;
            }
        } else if (integralExchangeEpoxyModel.clickTitleWords != null) {
            return false;
        }
        List list2 = this.clickSubTitleWords;
        if (list2 != null) {
            if (!list2.equals(integralExchangeEpoxyModel.clickSubTitleWords)) {
                return false;
            }
        } else if (integralExchangeEpoxyModel.clickSubTitleWords != null) {
            return false;
        }
        // Unless the listener type overrides equals, this is an identity check. Passing a new
        // listener object on each build therefore makes an otherwise identical row unequal and
        // forces a rebind.
        Function2 function2 = this.clickListener;
        if (function2 != null) {
            if (!function2.equals(integralExchangeEpoxyModel.clickListener)) {
                return false;
            }
        } else if (integralExchangeEpoxyModel.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from the base model's hash, then takes each field in the same order
        // equals compares them.
        int hashCode = super.hashCode();
        int combined = HashCombiner.combine(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.titleText;
        int hashCode2 = str != null ? str.hashCode() : 0;
        // Each step adds one field's hash (0 for null) and multiplies by 31. Fields that equals
        // treats as equal therefore always give equal hashes.
        int i = (combined + hashCode2) * 31;
        String str2 = this.iconUrl;
        int hashCode3 = str2 != null ? str2.hashCode() : 0;
        int i2 = (i + hashCode3) * 31;
        String str3 = this.subTitle;
        int hashCode4 = str3 != null ? str3.hashCode() : 0;
        int i3 = (i2 + hashCode4) * 31;
        String str4 = this.timeText;
        int hashCode5 = str4 != null ? str4.hashCode() : 0;
        int i4 = (i3 + hashCode5) * 31;
        String str5 = this.integralCostText;
        int hashCode6 = str5 != null ? str5.hashCode() : 0;
        int i5 = (i4 + hashCode6) * 31;
        String str6 = this.integralLeftText;
        int hashCode7 = str6 != null ? str6.hashCode() : 0;
        int i6 = (i5 + hashCode7) * 31;
        List list = this.clickTitleWords;
        int hashCode8 = list != null ? list.hashCode() : 0;
        int i7 = (i6 + hashCode8) * 31;
        List list2 = this.clickSubTitleWords;
        int hashCode9 = list2 != null ? list2.hashCode() : 0;
        int i8 = (i7 + hashCode9) * 31;
        Function2 function2 = this.clickListener;
        // The last field is added without the trailing multiply.
        return i8 + (function2 != null ? function2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every display field but not the click listener, then appends the base model's own
        // text.
        return "IntegralExchangeEpoxyModel_{titleStr=" + this.titleText + ", iconUrl=" + this.iconUrl + ", subTitle=" + this.subTitle + ", timeStr=" + this.timeText + ", integralCostStr=" + this.integralCostText + ", integralLeftStr=" + this.integralLeftText + ", clickTitleWardsList=" + this.clickTitleWords + ", clickSubTitleWardsList=" + this.clickSubTitleWords + "}" + super.toString();
    }

    @Override
    public final IntegralExchangeHolder createNewHolder(ViewParent parent) {
        // Each row gets a fresh holder; its views are reached through the view-lookup properties
        // declared in IntegralExchangeHolder.
        return new IntegralExchangeHolder();
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(IntegralExchangeHolder holder) {
        // Nothing is cleared on unbind, because the next bind sets every view again.
        IntegralExchangeHolder integralExchangeHolder = (IntegralExchangeHolder) holder;
    }

    /**
     * Every setter below follows one pattern: onMutation, write the field, return this. bind calls
     * length() on iconUrl, titleText and subTitle and iterates both word lists, so those must not
     * be set to null; the time, cost and left texts may be null.
     */
    public final IntegralExchangeEpoxyModel setClickListener(Function2 function2) {
        onMutation();
        this.clickListener = function2;
        return this;
    }

    public final IntegralExchangeEpoxyModel setClickSubTitleWords(List list) {
        onMutation();
        this.clickSubTitleWords = list;
        return this;
    }

    public final IntegralExchangeEpoxyModel setClickTitleWords(List list) {
        onMutation();
        this.clickTitleWords = list;
        return this;
    }

    public final IntegralExchangeEpoxyModel setIconUrl(String str) {
        onMutation();
        this.iconUrl = str;
        return this;
    }

    public final IntegralExchangeEpoxyModel setIntegralCostText(String str) {
        onMutation();
        this.integralCostText = str;
        return this;
    }

    public final IntegralExchangeEpoxyModel setIntegralLeftText(String str) {
        onMutation();
        this.integralLeftText = str;
        return this;
    }

    public final IntegralExchangeEpoxyModel setSubTitle(String str) {
        onMutation();
        this.subTitle = str;
        return this;
    }

    public final IntegralExchangeEpoxyModel setTimeText(String str) {
        onMutation();
        this.timeText = str;
        return this;
    }

    public final IntegralExchangeEpoxyModel setTitleText(String str) {
        onMutation();
        this.titleText = str;
        return this;
    }

    /** Sets the record's index in the list as this model's id (the controller adds one model per record). */
    public final IntegralExchangeEpoxyModel l(int index) {
        id((long) index);
        return this;
    }
}
