/*
 * Typed holder for the search screen's views: a word field, a search button, an exit icon, the
 * result list and an included empty panel. Unlike most bindings here it holds no title bar. The
 * constructor stores its arguments and looks nothing up.
 */
package databinding;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galmedex.gamebox.view.FreeTextView;

/**
 * Views of layout activity_search.
 */
public final class SearchBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final FreeTextView btnSearch;
    /**
     * empty is the binding of the included empty_view, whose emptyView field and root are the same
     * FrameLayout, as EmptyViewBinding.bind builds it.
     */
    public final EmptyViewBinding empty;
    public final ImageView icExit;
    public final AppCompatEditText inputWord;
    public final RecyclerView recyclerView;

    public SearchBinding(LinearLayoutCompat rootView,
                         FreeTextView btnSearch,
                         EmptyViewBinding empty,
                         ImageView icExit,
                         AppCompatEditText inputWord,
                         RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.empty = empty;
        this.icExit = icExit;
        this.inputWord = inputWord;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
