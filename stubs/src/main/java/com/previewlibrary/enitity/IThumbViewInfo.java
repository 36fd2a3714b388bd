// Stand-in for ImagePreview (com.previewlibrary.enitity): IThumbViewInfo, what the preview needs of an image: its URL.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {

    String getUrl();
}
