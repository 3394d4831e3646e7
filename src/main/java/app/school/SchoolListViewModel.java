package app.school;

import androidx.lifecycle.s_2;

import base.BaseViewModel;

import com.galmedex.gamebox.bean.SchoolListBean;
import com.galmedex.gamebox.bean.UiResult;

import i6.m1_2;

import java.util.List;

/**
 * schoolRepository is left null by the constructor.
 */
public final class SchoolListViewModel extends BaseViewModel
{
    public m1_2 schoolRepository;
    /**
     * Created empty, so observers get nothing until a value is posted.
     */
    public final s_2<UiResult<List<SchoolListBean>>> schoolResult;
    
    public SchoolListViewModel() {
        this.schoolResult = new s_2<>();
    }
}
