package app.school;

import a6.l_2;

import android.content.Context;

import b6.h_2;
import b6.j_2;

import com.galmedex.gamebox.webview.WebViewActivity;

import q5.i_2;

// Bound reference to the fragment's onItemClick
public final class ItemClickReference extends h_2 implements l_2
{
    public ItemClickReference(final StudyListFragment studyListFragment) {
        super(1, studyListFragment, StudyListFragment.class, "onItemClick", "onItemClick(Ljava/lang/String;)V");
    }
    
    /**
     * Opens WebViewActivity with the clicked URL. requireContext throws if the fragment is no
     * longer attached.
     */
    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        j_2.f(s, "p0");
        final StudyListFragment studyListFragment = (StudyListFragment)super.e;
        int defaultValue = StudyListFragment.DEFAULT_VALUE;
        studyListFragment.getClass();
        final int default_CODE = WebViewActivity.DEFAULT_CODE;
        final Context requireContext = studyListFragment.requireContext();
        j_2.e(requireContext, "requireContext()");
        WebViewActivity.Launcher.launch(requireContext, s);
        return i_2.a;
    }
}
