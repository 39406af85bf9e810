package location;

public final class DialogHost {
    public static DialogPresenter presenter;

    public interface DialogPresenter {
        void show(String message, boolean autoLink, ad.a_2<pc.m_2> onPositive, ad.a_2<pc.m_2> onNegative);
    }
}
