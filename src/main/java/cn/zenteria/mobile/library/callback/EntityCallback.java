/*
 * Callback for an entity query, passed any error, the job id and the response.
 */
package cn.zenteria.mobile.library.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

/**
 * 
 * @description 实体查询回调接口
 * 
 */
public interface EntityCallback<T> {
	void onResult(Throwable error, long jobId, EntityResponse<T> response);
}
