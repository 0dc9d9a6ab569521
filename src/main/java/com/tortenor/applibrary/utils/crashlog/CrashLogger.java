/*
 * Writes a Throwable's stack trace, followed by the trace of each cause in its chain, to a log
 * file whose name is derived from the trace text, so repeated identical crashes land in the same
 * file. If that file already exists, a "count:" value on its first line is read and incremented,
 * and the old file is replaced by a new one holding one entry formatted by LogEntryFormatter.
 * Nothing happens unless StorageHelper reports storage ready, and I/O and parse errors inside the
 * try blocks are printed rather than thrown to the caller.
 */
package com.tortenor.applibrary.utils.crashlog;

import android.content.Context;
import android.text.TextUtils;

import com.tortenor.applibrary.utils.log.LogEntryFormatter;
import com.tortenor.applibrary.utils.text.FileNameHelper;
import com.tortenor.applibrary.utils.storage.StorageHelper;
import com.tortenor.applibrary.utils.storage.StorageType;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashLogger {

    public static final void logCrash(Context context, Throwable t,
                                      boolean appCrashed) {
        if (StorageHelper.isStorageReady()) {
            Writer writer = null;
            PrintWriter pw = null;
            String stackTrace = "";
            try {
                writer = new StringWriter();
                pw = new PrintWriter(writer);
                // 记录异常栈
                t.printStackTrace(pw);
                // 获取cause异常栈
                Throwable cause = t.getCause();
                // Walks the cause chain until the first null cause, printing each cause's trace
                // into the same buffer after the top-level trace.
                while (cause != null) {
                    cause.printStackTrace(pw);
                    cause = cause.getCause();
                }
                // If anything above throws, stackTrace stays "" and the file name below is derived
                // from the empty string.
                stackTrace = writer.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (pw != null) {
                    pw.close();
                }
            }
            // 通过记录的栈信息，获取用于记录的文件名
            String fileName = FileNameHelper.toFileName(stackTrace.replaceAll("\\([^\\(]*\\)", ""));
            // An empty derived name skips writing entirely.
            if (!TextUtils.isEmpty(fileName)) {
                String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date());
                BufferedWriter bw = null;
                try {
                    // A new crash file starts at 1; an existing file adds its stored count to
                    // this.
                    int count = 1;
                    String fullFileName = fileName + ".crashlog";
                    String logPath = StorageHelper.getWritePath(fullFileName,
                            StorageType.TYPE_LOG);
                    // 获取输出文件路径，若路径上的文件夹不存在则创建
                    File outputFile = new File(logPath);
                    File dirFile = outputFile.getParentFile();
                    // The result of mkdirs is not checked; if the directory is still missing,
                    // createNewFile below throws an IOException, which the outer catch prints.
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // 若输出文件已经存在，则读取文件头获取记录在文件中的异常计数
                    if (outputFile.exists()) {
                        LineNumberReader lnr = null;
                        try {
                            lnr = new LineNumberReader(new FileReader(
                                    outputFile));
                            String data = lnr.readLine();
                            // Example: a first line "count: 4" gives index 5, value " 4", and
                            // count = 1 + 4 = 5. An empty file makes readLine return null, and a
                            // non-numeric value fails parseInt; both exceptions land in the catch,
                            // which resets count to 1.
                            if (data.startsWith("count")) {
                                int index = data.indexOf(":");
                                if (index != -1) {
                                    String value = data.substring(index + 1);
                                    if (value != null) {
                                        count += Integer.parseInt(value
                                                .trim());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            count = 1;
                        } finally {
                            if (lnr != null) {
                                try {
                                    lnr.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The old file is deleted after its count is read, so the rewritten file
                        // holds only the newest entry, carrying the updated count.
                        outputFile.delete();
                    }
                    // 打开输出文件的缓冲输出流（追加模式）
                    outputFile.createNewFile();
                    // Append mode on a freshly created file, so the entry is the file's only
                    // content.
                    bw = new BufferedWriter(new FileWriter(outputFile, true));
                    // 格式化输出的异常记录内容，包括时间戳、计数和异常栈
                    String logEntryStr = LogEntryFormatter.format(context, appCrashed,
                            timeStr, stackTrace, count);
                    // The count read back on the next crash assumes this entry starts with a
                    // "count:" line.
                    bw.append(logEntryStr);
                    // 写入文件
                    bw.flush();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (bw != null) {
                        try {
                            bw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
