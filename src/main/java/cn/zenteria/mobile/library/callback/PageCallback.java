/*
 * Callback for a paged query, passed any error, the job id and the response.
 */
package cn.zenteria.mobile.library.callback;

import cn.zenteria.mobile.library.remote.response.PageResponse;

/**
 * 
 * @description 分页查询回调接口
 * 
 */
public interface PageCallback<T> {
	void onResult(Throwable error, long jobId, PageResponse<T> response);
}
