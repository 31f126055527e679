package cn.zenteria.mobile.library.widgets.photoview;

/**
 * <b>IPhotoView</b> <br/>
 * PhotoView 的接口
 */
public interface IPhotoView {

}
