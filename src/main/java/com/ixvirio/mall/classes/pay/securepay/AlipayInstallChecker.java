package com.ixvirio.mall.classes.pay.securepay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.http.BaseRequest;
import com.ixvirio.mall.utils.StreamUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;

/**
 * Checks that Alipay's secure pay plugin is installed. If not, it fetches the plugin (the server
 * names its newest download) into the cache and offers to install it.
 */
public class AlipayInstallChecker {
	static final String PLUGIN_PACKAGE = "com.alipay.android.app";

	final Context context;
	// Messages 2 (downloaded), 3 (download failed) and 4 (nothing to download) from the check.
	final Handler handler = new InstallHandler(this);
	private HintDialog progressDialog;

	public AlipayInstallChecker(Activity activity) {
		this.context = activity;
	}

	public boolean isAvailable() {
		try {
			context.getPackageManager().getPackageInfo(PLUGIN_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Shows a loading hint and runs the check and download on a worker thread.
	 */
	public void promptInstall() {
		progressDialog = HintDialog.createLoadingHint(context);
		progressDialog.setMessage(R.string.pay_alipay_check_env);
		progressDialog.show();
		String apkPath = new File(context.getCacheDir(), "alipay_plugin.apk").getAbsolutePath();
		new Thread(new InstallCheckRunnable(this, apkPath)).start();
	}

	/**
	 * The package in an APK file, or null when there is no readable APK there.
	 */
	public static PackageInfo getPackageInfo(Context context, String apkPath) {
		return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
	}

	/**
	 * Asks the server for a plugin newer than the one given (none: any); null when there is none
	 * or the server can't be reached. Blocks: call it off the main thread.
	 */
	public String getDownloadUrl(PackageInfo info) {
		try {
			JSONObject params = new JSONObject();
			params.put("version", info == null ? 0 : info.versionCode);
			String url = BaseRequest.buildSignedUrl(Ixvirio.buildApiUrl("v2/alipay/plugin"), params);
			HttpURLConnection connection = new SecureHttpClient().open(url);
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			StreamUtils.copy(connection.getInputStream(), body, 0, null);
			JSONObject answer = new JSONObject(body.toString("UTF-8"));
			String download = answer.optString("url");
			return download.length() > 0 ? download : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Ends the check's loading hint, before the install dialog shows.
	 */
	public void showInstallPrompt() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Offers to install the APK at apkPath.
	 */
	public void showInstallDialog(Context context, String apkPath) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setMessage(R.string.pay_alipay_install_tips);
		dialog.setOkButton(R.string.ok, new ApkInstallClickListener(this, dialog, apkPath, context));
		dialog.setCancelButton(R.string.cancel, new DismissDialogListener(this, dialog));
		dialog.show();
	}
}
