/*
 * Opens the gallery from the report page at the tapped uploaded image. It reads the view model's
 * current photo list, keeps only the UploadedImage entries, and maps each to its url, else its
 * caption, else an empty string. It then pushes the gallery route with those strings, an empty
 * thumbnail list and the tapped image's position.
 */
package app.userdetail;

import app.feed.ImageItem;
import app.feed.UploadedImage;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class OpenGalleryAction extends Lambda implements Function0 {
    public final ReportUserFragment userPage;
    public final UploadedImage image;

    @Override
    public final Object invoke() {
        List<ImageItem> value = this.userPage.getViewModel().photoList.getValue();
        ArrayList arrayList = new ArrayList();
        // A null photo list leaves the filtered list empty, so the gallery gets no urls.
        if (value != null) {
            Iterator iterator2 = value.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    Object next = iterator2.next();
                    if (((ImageItem) next) instanceof UploadedImage) {
                        arrayList.add(next);
                    }
                } else {
                    break;
                }
            }
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            UploadedImage uploadedImage = (UploadedImage) it.next();
            String str = uploadedImage.url;
            if (str == null) {
                str = uploadedImage.caption;
            }
            if (str == null) {
                str = "";
            }
            arrayList2.add(str);
        }
        List<ImageItem> value2 = this.userPage.getViewModel().photoList.getValue();
        // The position is taken in the unfiltered list. When refreshPhotoList built that list, the
        // add tile is last, so an uploaded image's position matches its place among the strings. A
        // null list gives 0, and an image that is not in the list gives -1 from indexOf.
        int indexOf = value2 != null ? value2.indexOf(this.image) : 0;
        NavigationHost instance = ModalRouter.getInstance();
        // Each list is wrapped in a new ArrayList before it goes into the route arguments.
        NavigationHost.RequestClientCompanion.pushRoute(instance, "gallery", MapsKt.mapOf(new Pair<>("urls", new ArrayList(arrayList2)), new Pair<>("thumbnails", new ArrayList(emptyList)), new Pair<>("index", Integer.valueOf(indexOf))), null, 12);
        return Unit.INSTANCE;
    }

    public OpenGalleryAction(ReportUserFragment reportUserFragment, UploadedImage uploadedImage) {
        super(0);
        this.userPage = reportUserFragment;
        this.image = uploadedImage;
    }
}
