package z4

import com.galmedex.gamebox.bean.CoinRecordBean
import com.google.gson.reflect.TypeToken

/** The element type of appRecord's list: coin-earning entries of one app. */
class AppRecordListType : TypeToken<List<CoinRecordBean>>()
