/*
 * Shows the dictionary's description in a WebView after unpacking it. onCreate shows a cancelable
 * progress dialog and starts a background task; the task recreates a directory under the app's
 * files dir, unzips the raw description resource into it, then on the UI thread loads index.html
 * from there as a file URL. If index.html is missing, a toast is shown and the activity closes;
 * cancelling the dialog also closes it.
 */
package com.welralin.atokmobile.dldic.celebrities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * この辞書の詳細を表示します。
 */
public final class DictionaryDetails extends AppCompatActivity {
	private static final String TAG = "DictionaryDetails";

	private WebView webView;
	private ProgressDialog progress;
	private Handler errorMessageHandler;
	private DictionaryDetailsPreparationTask prepareTask;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dldic_webview);
		webView = findViewById(R.id.webview);
		webView.setWebViewClient(new WebViewClient());
		final WebSettings settings = webView.getSettings();
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);

		// The dialog is indeterminate and cancelable, so pressing back fires the cancel listener
		// below.
		progress = ProgressDialog.show(this, "", getResources().getString(R.string.dldic_details_progress), false, true);
		progress.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(final DialogInterface dialog) {
				finish();
			}
		});
		errorMessageHandler = new Handler();
		prepareTask = new DictionaryDetailsPreparationTask(this);

		// Uses the thread pool executor, so the task does not wait behind other AsyncTasks on the
		// default serial executor.
		prepareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog if it is still showing so it is not left attached to a destroyed
		// window.
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * 詳細画面を表示するために必要なファイルの展開処理を担当します。
	 */
	private class DictionaryDetailsPreparationTask extends AsyncTask<Void, Void, Void> {
		/**
		 * 詳細画面の格納先ディレクトリ
		 */
		private static final String DETAILS_DIR = ".dldic_details";
		/**
		 * 開始ファイル
		 */
		private static final String INDEX_FILE = "index.html";
		/**
		 * ファイルのスキーム
		 */
		private static final String FILE_SCHEME = "file://";

		private final Context context;
		/**
		 * Set by createLocalDirectory in the background and read later by unzip and finishPrepare,
		 * so createLocalDirectory must run first.
		 */
		private String dirPath = null;

		/**
		 * @param context コンテキスト
		 */
		private DictionaryDetailsPreparationTask(final Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			// nothing to do here
		}

		@Override
		protected Void doInBackground(final Void... params) {
			// Order matters: unzip writes below dirPath, which createLocalDirectory sets.
			createLocalDirectory();
			unzip();
			return null;
		}

		@Override
		protected void onPostExecute(final Void result) {
			finishPrepare();
		}

		/**
		 * 詳細画面表示に必要なローカルディレクトリを作成する。
		 */
		private void createLocalDirectory() {

			// ディレクトリの存在確認
			dirPath = context.getFilesDir().getAbsolutePath() + File.separator + DETAILS_DIR;
			final File dir = new File(dirPath);
			if (dir.exists()) {
				dir.delete();
			}
			dir.mkdir();
		}

		/**
		 * Zip を展開する
		 */
		private void unzip() {

			ZipInputStream zin = null;
			BufferedOutputStream bufout = null;
			try {

				// The same raw resource the service sends as description bytes is read here as a
				// zip archive.
				zin = new ZipInputStream(new BufferedInputStream(getResources().openRawResource(R.raw.dic01_desc)));
				ZipEntry ze;

				while ((ze = zin.getNextEntry()) != null) {

					// Entry names are joined to dirPath, so an entry docs/img/a.png lands in
					// .dldic_details/docs/img/a.png after mkDir creates docs/img.
					final String path = dirPath + File.separator + ze.getName();

					final File unzipFile = new File(path);
					mkDir(unzipFile.getParentFile());
					bufout = new BufferedOutputStream(new FileOutputStream(path));

					int c;

					// Copies one byte at a time; read returns -1 at the end of the current entry,
					// not of the whole archive.
					while ((c = zin.read()) != -1) {
						bufout.write(c);
					}

					zin.closeEntry();
					bufout.close();
				}
			} catch (final IOException e) {
				// Failures are only logged; finishPrepare later notices the missing index.html.
				Log.d(TAG, "unzip : " + e.getLocalizedMessage());
			} finally {
				if (zin != null) {
					try {
						zin.close();
					} catch (final Exception ignore) {
					}
				}
				if (bufout != null) {
					try {
						bufout.close();
					} catch (final Exception ignore) {
					}
				}
			}
		}

		/**
		 * 指定されたファイルの親が存在するかどうかを再帰的に確認し、
		 * もし存在しなければそのディレクトリを作っていきます。
		 *
		 * @param f ファイル
		 */
		private void mkDir(final File f) {
			if (f == null || f.exists()) {
				return;
			}
			// Recurses up to the first existing ancestor, then creates directories top down as the
			// calls unwind; a null parent stops the recursion.
			if (f.getAbsolutePath().contains(File.separator)) {
				mkDir(f.getParentFile());
			}
			f.mkdir();
		}

		/**
		 * ファイルの展開終了後、WebView 上でこのファイルを表示するよう要求します。
		 */
		private void finishPrepare() {
			final String url = dirPath + File.separator + INDEX_FILE;
			if (new File(url).exists()) {
				if(webView != null) {
					webView.loadUrl(FILE_SCHEME + url);
				}
			} else {
				if (webView != null && errorMessageHandler != null) {
					// Posting defers the toast and finish to a later message on the UI thread.
					errorMessageHandler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(context, getString(R.string.dldic_details_failed_message), Toast.LENGTH_SHORT).show();
							finish();
						}
					});
				}
			}
			// Runs on both branches, so the dialog closes whether the page loaded or the error
			// path was taken.
			if (progress != null && progress.isShowing()) {
				progress.dismiss();
			}
		}
	}
}
