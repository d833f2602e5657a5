package talravo.smsPack;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads the ad plan and answers SDKHelper's rotation calls. The plan is plain text, one slot a
 * line: slot 0 the custom ids, slot 1 the SP_JF list, slot 2 the fail order (comma lists of A, B,
 * C, V), slot 22 the video position id. Other slots are kept as read.
 */
public class FileDown {
	// 广告方案地址, 读取 URL + id + "_" + spName
	public static String URL = "YOUR_PLAN_URL/";
	public static String[] end_Array = new String[23];
	public static boolean toolDebug = false;

	static boolean isRead = false;
	// 上次展示成功后用掉的失败顺序个数
	static int failNum = 0;

	// Read on a worker thread, as Android forbids network on the main thread. Unread: ads off.
	public static void init(Activity context, String id, String spName, int[][] res, boolean debug) {
		toolDebug = debug;
		end_Array = new String[23];
		isRead = false;
		final String address = URL + id + "_" + spName;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BufferedReader reader = new BufferedReader(new InputStreamReader(new java.net.URL(address).openStream(), "UTF-8"));
					String line;
					for (int i = 0; i < end_Array.length && (line = reader.readLine()) != null; i++) {
						end_Array[i] = line.trim();
					}
					reader.close();
					isRead = true;
				} catch (Exception e) {
					Log.e("FileDown", "广告方案读取失败: " + address, e);
				}
			}
		});
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			Log.e("FileDown", "error", e);
		}
	}

	public static boolean initCheck(boolean showLog) {
		return isRead;
	}

	public static String getResult(String def, String value) {
		if (value == null || value.length() == 0) {
			return def;
		}
		return value;
	}

	private static String[] getList(int slot) {
		String value = end_Array[slot];
		if (value == null || value.length() == 0) {
			return new String[0];
		}
		return value.split(",");
	}

	public static int getCustomLength() {
		return getList(0).length;
	}

	public static String getCustom(int i) {
		return getList(0)[i];
	}

	// SP_JF 列表循环使用
	public static String getSP_JF(int n) {
		String[] list = getList(1);
		if (list.length == 0) {
			return null;
		}
		return list[n % list.length];
	}

	// The next source of the fail order other than id, counted since setShow; null ends the chain.
	public static String getFailAd(String id) {
		String[] list = getList(2);
		while (failNum < list.length) {
			String next = list[failNum++];
			if (!next.equals(id)) {
				return next;
			}
		}
		return null;
	}

	public static void setShow() {
		failNum = 0;
	}
}
