/*
 * Callback for a list query, passed any error, the job id and the response.
 */
package cn.zenteria.mobile.library.callback;

import cn.zenteria.mobile.library.remote.response.ListResponse;

/**
 * 
 * @description 列表查询回调接口
 * 
 */
public interface ListCallback<T> {
	void onResult(Throwable error, long jobId, ListResponse<T> response);
}
