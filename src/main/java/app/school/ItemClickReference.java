/*
 * Function object handed to SchoolListAdapter; given a URL, it opens that URL in WebViewActivity
 * with the bound StudyListFragment's context.
 */
package app.school;

import android.content.Context;

import com.galmedex.gamebox.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Bound reference to the fragment's onItemClick
public final class ItemClickReference extends FunctionReferenceImpl implements Function1
{
    public ItemClickReference(final StudyListFragment studyListFragment) {
        // The name and signature strings only describe the reference; invoke does the work itself.
        super(1, studyListFragment, StudyListFragment.class, "onItemClick", "onItemClick(Ljava/lang/String;)V", 0);
    }
    
    @Override
    public final Object invoke(final Object o) {
        final String url = (String)o;
        Intrinsics.checkNotNullParameter(url, "p0");
        final StudyListFragment studyListFragment = (StudyListFragment)this.receiver;
        studyListFragment.getClass();
        // requireContext throws when the fragment is not attached, so a call arriving after detach
        // fails here.
        final Context context = studyListFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        WebViewActivity.Launcher.launch(context, url);
        return Unit.INSTANCE;
    }
}
