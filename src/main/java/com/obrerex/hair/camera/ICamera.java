/*
 * Opens the camera with the given id and returns its supported landscape preview sizes that match
 * one of four fixed resolutions, each as a map with width and height keys. The camera is released
 * in finally whether the query succeeds or fails.
 */
package com.obrerex.hair.camera;

import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ICamera {

	/**
	 * @param cameraType 0：后置摄像头  1 前置摄像头
	 * @return 支持的预览尺寸
	 */
	public static ArrayList<HashMap<String, Integer>> getCameraPreviewSize(int cameraType){
		ArrayList<HashMap<String, Integer>> listPreview = new ArrayList<HashMap<String,Integer>>();
		Camera backCamera = null;
		try {
			try {
				backCamera = Camera.open(cameraType);
			} catch (Exception e) {
				e.printStackTrace();
				// If opening throws, an empty list is returned; finally still runs but finds no
				// camera.
				return listPreview;
			}

			// Falls back to the back-facing camera id when open returns null.
			if (backCamera == null){
				backCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
			}

			Parameters mParameters = backCamera.getParameters();
			List<Size> SupportedPreviewSizes = mParameters.getSupportedPreviewSizes();
			for (Size size : SupportedPreviewSizes) {
				// Only landscape sizes on the whitelist are kept, in the order the camera lists
				// them.
				if(size.width > size.height){
					System.out.println("width=="+size.width+"=height="+size.height);
					HashMap<String, Integer> mHashMap = new HashMap<String, Integer>();
					mHashMap.put("width", size.width);
					mHashMap.put("height", size.height);
					if((size.width == 640 && size.height == 480)){
						listPreview.add(mHashMap);
					}
					if(size.width == 960 && size.height == 540){
						listPreview.add(mHashMap);
					}
					if(size.width == 1280 && size.height == 720){
						listPreview.add(mHashMap);
					}
					if(size.width == 1920 && size.height == 1080){
						listPreview.add(mHashMap);
					}
				}

			}
			return listPreview;
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(backCamera != null){
				backCamera.stopPreview();
				backCamera.setPreviewCallback(null);
				backCamera.release();
			}
		}
		return listPreview;
	}

}
