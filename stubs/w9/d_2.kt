// Stand-in for the obfuscated paging source of the history list: an androidx.paging PagingSource
// that reads the history table page by page, newest first. The key is the row offset.
package w9

import androidx.paging.PagingSource
import androidx.paging.PagingState
import data.HistoryRepository
import history.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class d_2(private val repository: HistoryRepository) : PagingSource<Int, HistoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryItem> {
        val offset = params.key ?: 0
        val rows = withContext(Dispatchers.IO) { repository.page(offset, params.loadSize) }
        return LoadResult.Page(
            data = rows,
            // Loading always starts at the top (getRefreshKey), so nothing is ever prepended.
            prevKey = null,
            // A short page means the table has no more rows.
            nextKey = if (rows.size < params.loadSize) null else offset + rows.size
        )
    }

    // A refresh starts again from the top, so the newest results show first.
    override fun getRefreshKey(state: PagingState<Int, HistoryItem>): Int? = null
}
