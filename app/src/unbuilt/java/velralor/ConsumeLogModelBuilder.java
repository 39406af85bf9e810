package velralor;

import album.HashCombiner;
import bd.k_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.x;

public final class ConsumeLogModelBuilder extends ConsumeLogModel implements x<ConsumeLogViewHolder> {
    @Override
    public void c(p_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConsumeLogModelBuilder)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ConsumeLogModelBuilder consumeLogModelBuilder = (ConsumeLogModelBuilder) obj;
        consumeLogModelBuilder.getClass();
        String str = this.timeStr;
        if (str != null ? !str.equals(consumeLogModelBuilder.timeStr) : consumeLogModelBuilder.timeStr != null) {
            return false;
        }
        str = this.titleStr;
        if (str != null ? !str.equals(consumeLogModelBuilder.titleStr) : consumeLogModelBuilder.titleStr != null) {
            return false;
        }
        str = this.costStr;
        if (str != null ? !str.equals(consumeLogModelBuilder.costStr) : consumeLogModelBuilder.costStr != null) {
            return false;
        }
        return true;
    }

    @Override
    public void a(Object obj, int index) {
        ConsumeLogViewHolder consumeLogViewHolder = (ConsumeLogViewHolder) obj;
        r(index, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void b(int i, Object obj) {
        ConsumeLogViewHolder consumeLogViewHolder = (ConsumeLogViewHolder) obj;
        r(i, "The model was changed during the bind call.");
    }

    @Override
    public int hashCode() {
        int result = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.timeStr;
        int i = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.titleStr;
        int i2 = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.costStr;
        return i2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public u_2 j(long j) {
        super.j(j);
        return this;
    }

    @Override
    public s_2 t() {
        return new ConsumeLogViewHolder();
    }

    @Override
    public void q(s_2 epoxyHolder) {
        ConsumeLogViewHolder consumeLogViewHolder = (ConsumeLogViewHolder) epoxyHolder;
    }

    @Override
    public void q(Object obj) {
        ConsumeLogViewHolder consumeLogViewHolder = (ConsumeLogViewHolder) obj;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConsumerLogModel_{timeStr=");
        sb.append(this.timeStr);
        sb.append(", titleStr=");
        sb.append(this.titleStr);
        sb.append(", costStr=");
        sb.append(this.costStr);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public ConsumeLogModelBuilder setCostStr(String str) {
        super.n();
        k_2.f(str, "<set-?>");
        this.costStr = str;
        return this;
    }

    public ConsumeLogModelBuilder setTimeStr(String str) {
        super.n();
        this.timeStr = str;
        return this;
    }

    public ConsumeLogModelBuilder setTitleStr(String str) {
        super.n();
        this.titleStr = str;
        return this;
    }
}
