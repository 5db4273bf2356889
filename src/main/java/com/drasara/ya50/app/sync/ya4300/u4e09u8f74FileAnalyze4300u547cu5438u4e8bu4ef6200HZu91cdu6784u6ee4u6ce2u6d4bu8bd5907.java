/*
 * Walks a directory tree for log files and, on a one-thread pool, turns each file's hex-encoded
 * samples into one feature row per 40 samples, marking events where a smoothed variance crosses
 * below an adaptive threshold and the breathing-cycle checks agree. main calls getFiles, which
 * recurses into subdirectories and submits readFileByString for each matching file.
 * readFileByString first runs isFileOK, which uses getLineNumber to estimate the sampling rate.
 * Event state such as eventstatus and eventsCount lives in static fields, so the single pool
 * thread, which processes files one after another, carries that state from one file into the next.
 */
package com.drasara.ya50.app.sync.ya4300;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class u4e09u8f74FileAnalyze4300u547cu5438u4e8bu4ef6200HZu91cdu6784u6ee4u6ce2u6d4bu8bd5907 {
    private static List fftlist = new ArrayList();
    /**
     * One worker thread, so queued files are parsed strictly in submission order and never touch
     * the shared static counters at the same time.
     */
    private static ExecutorService pool = Executors.newFixedThreadPool(1);
    private static List eventlist = new ArrayList();
    /**
     * Zero means no event is open; a positive value counts the 40-sample steps since the event
     * began, and 300 is the ceiling that forces the event to close.
     */
    static int eventstatus = 0;
    static int snoreCount = 0;
    static int eventsCount = 0;
    /**
     * Holds the absolute path of each visited subdirectory, added after that subdirectory has been
     * recursed into.
     */
    private static ArrayList<String> filelist = new ArrayList<>();

    public static void main(String[] args) {
        try {
            getFiles("F:\\\u533b\u9662\u6d4b\u8bd5\\YA4300\u6d4b\u8bd5\u6570\u636e\\20210917 \u5f20\u4e09 \u5e72\u9884");
            // shutdown does not cancel tasks already submitted, so the JVM keeps running until
            // every queued file has been parsed.
            pool.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the log line by line, decodes each 12-character record, and runs the feature pipeline
     * every 40 records. Rows are buffered in list5 and written only when the end of input is
     * reached, so memory grows with file length.
     */
    public static void readFileByString(String filepath) throws Exception {
        if (isExist(filepath + "data.csv")) {
            System.out.print("文件已解析");
        }
        if (!isFileOK(filepath)) {
            System.out.println("采样不对" + filepath);
        }
        // The offset text is taken between the first '=' anywhere in the path and ".log". For
        // example, "a=8.log" gives 8, which is added as seconds to every timestamp. If parsing
        // fails, the offset stays 0.
        String resolutiontext = filepath.substring(filepath.indexOf("=") + 1, filepath.indexOf(".log"));
        int resolution = 0;
        try {
            resolution = Integer.parseInt(resolutiontext.trim());
        } catch (Exception e) {
            System.out.println("时间不对" + filepath);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfLog = new SimpleDateFormat("HH:mm:ss");
        FileReader reader5 = new FileReader(filepath);
        BufferedReader br5 = new BufferedReader(reader5);
        List rawList5 = new ArrayList();
        // Both outputs are named by appending a suffix to the full input path, including its
        // ".log" part, and are truncated as soon as parsing starts.
        OutputStream fileOut5 = new FileOutputStream(new File(filepath + "data40事件重构.csv"));
        OutputStream fileOutprevcurv = new FileOutputStream(new File(filepath + "data40事件前曲线.csv"));
        SumUtil sumUtilGs5 = new SumUtil(50);
        SumUtil sumUtilGs = new SumUtil(1);
        SumUtil sumUtilGs6 = new SumUtil(6);
        SumUtil sumUtilGs1 = new SumUtil(3);
        List list5 = new ArrayList();
        // Starting at the epoch puts the first candidate far more than 120 s after this time, so
        // the 10–120 s window below rejects it.
        Date eventbackUpTime = sdf.parse("1970-01-01 00:00:00");
        BreatheCycleUtil<Float> dataline = new BreatheCycleUtil<>(150, false, 0.0f, 1);
        SumUtil sumvar300 = new SumUtil(50);
        SumUtil sumvarpavg = new SumUtil(15);
        SumUtil sumvargs = new SumUtil(100);
        List items = new ArrayList();
        List ret = new ArrayList();
        SumUtil sumvar40 = new SumUtil(40);
        SumUtil sumvar100g = new SumUtil(300);
        float eventValue = 500.0f;
        float varValueAvg_Pre = 0.0f;
        int count = 0;
        // Sensitivity factor that starts at 1. The acceptance bounds multiply or divide by it, so
        // a lower value widens the range of variance peaks that count as events.
        float signal = 1.0f;
        float bacenventVGA = 0.0f;
        float respiratoryRate = 0.0f;
        while (true) {
            String temp = br5.readLine();
            if (temp != null) {
                // Only lines of these two lengths are parsed; all other lines are skipped
                // silently.
                if (temp.length() == 385 || temp.length() == 501) {
                    if (temp.length() == 511 || temp.length() == 271) {
                        String gimval = temp.substring(temp.length() - 1);
                    }
                    Date date = sdf.parse(temp.substring(0, 19));
                    date.setTime(date.getTime() + (resolution * 1000));
                    String timeLog = sdfLog.format(date);
                    int index = 25;
                    if (temp.length() != 385) {
                        index = 21;
                    }
                    // The payload starts at 25 for 385-character lines and at 21 for 501-character
                    // lines, giving (385-25)/12 = 30 and (501-21)/12 = 40 records per line.
                    int lines = (temp.length() - index) / 12;
                    int lincounter = 0;
                    while (lincounter < lines) {
                        int index3 = index + (lincounter * 12);
                        count++;
                        int index1 = index3 + 4;
                        String x = temp.substring(index3, index1);
                        int index4 = index1 + 4;
                        String y = temp.substring(index1, index4);
                        int index5 = index4 + 4;
                        String z = temp.substring(index4, index5);
                        // x and y are parsed but not kept, so a malformed hex digit there still
                        // aborts the file with a NumberFormatException. Only z feeds the pipeline,
                        // and the record's last four characters are ignored.
                        Integer.parseInt(x, 16);
                        Integer.parseInt(y, 16);
                        int veg0 = Integer.parseInt(z, 16);
                        // 16-bit hex value to signed
                        if (veg0 > 32768) {
                            veg0 -= 65536;
                        }
                        sumUtilGs5.add(veg0);
                        rawList5.add("");
                        // (count % 200) * 10 is zero only when count is a multiple of 200, for
                        // example 400, so the respiratory rate is refreshed every 200 samples.
                        if ((count % 200) * 10 == 0) {
                            respiratoryRate = dataline.getRespiratoryRate();
                        }
                        if (count % 40 == 0) {
                            // The median is taken over the 50-sample z window, with sumUtilGs6's
                            // current value passed as a parameter.
                            float median = RespiratoryEventsUtil.medianAverageFilterAuto(sumUtilGs5.getArrfloat(), 30, sumUtilGs6.getVgaValue(), 50);
                            // sumUtilGs holds one value, and basic is read before the add, so var6
                            // is the change the new median makes to that window's value.
                            float basic = sumUtilGs.getVgaValue();
                            sumUtilGs.add(median);
                            float var6 = sumUtilGs.getVgaValue() - basic;
                            // The same filter is read over sumUtilGs6 before and after var6 is
                            // added; the difference between the two readings goes into sumUtilGs1.
                            float var6Oprod = RespiratoryEventsUtil.medianAverageFilter(sumUtilGs6.getArrfloat(), 0);
                            sumUtilGs6.add(var6);
                            float first2 = RespiratoryEventsUtil.medianAverageFilter(sumUtilGs6.getArrfloat(), 0);
                            sumUtilGs1.add(first2 - var6Oprod);
                            sumvar40.add(sumUtilGs5.getVgaValue());
                            dataline.addData(sumUtilGs6.getVgaValue());
                            sumvar300.add(sumUtilGs6.getVgaValue());
                            // The variance of the last 50 sumUtilGs6 values is smoothed over 15
                            // steps to give varValue, and sumvargs keeps the last 100 of these for
                            // its maximum.
                            sumvarpavg.add(RespiratoryEventsUtil.variance(sumvar300.getArrfloat()));
                            float varValue = sumvarpavg.getVgaValue();
                            sumvargs.add(varValue);
                            // adaptive threshold, follows the variance more slowly while it is above
                            if (eventValue < varValueAvg_Pre) {
                                eventValue = (eventValue * 0.995f) + (0.005f * varValue);
                            } else {
                                eventValue = (eventValue * 0.994f) + (0.006f * varValue);
                            }
                            sumvar100g.add(RespiratoryEventsUtil.variance(sumvar40.getArrfloat()));
                            // A downward crossing while no event is open. This block only logs the
                            // first rejection rule that matches, and then appends the current
                            // breathing curve to the curve CSV. The real decision is repeated at
                            // the next crossing test.
                            if (eventstatus == 0 && varValueAvg_Pre > eventValue && varValue < eventValue) {
                                if (eventValue > 200000.0f) {
                                    System.out.println(timeLog + "-eventValue" + eventValue);
                                } else if (sumvargs.getMaxValue() / eventValue < 1.7d) {
                                    System.out.println(timeLog + "-sumvarpavg.getMaxValue()/eventValue" + (sumvargs.getMaxValue() / eventValue));
                                } else if (sumvargs.getMaxValue() - eventValue < 2.0f) {
                                    System.out.println(timeLog + "-差值" + (sumvargs.getMaxValue() - eventValue));
                                } else if (sumvar100g.getMaxValue() > 4000000.0f) {
                                    System.out.println(timeLog + "sumUtilGs.getMaxValue--" + sumvar100g.getMaxValue());
                                } else if (sumUtilGs5.getVgaValue() > 10000.0f) {
                                    System.out.println(timeLog + "睡");
                                } else if (eventValue < 0.2d) {
                                    System.out.println(timeLog + "eventValue:" + eventValue);
                                }
                                String lastvar = Arrays.toString(dataline.getDataline().getArrfloat());
                                fileOutprevcurv.write((timeLog + "," + lastvar.substring(1, lastvar.length() - 1) + ",\n").getBytes());
                            }
                            // Once lowered, signal returns to 1 after more than 120 s since the
                            // last event, or sooner if sumvar100g's peak exceeds 3,000,000.
                            if (signal < 1.0f) {
                                long timeDistance = date.getTime() - eventbackUpTime.getTime();
                                if (timeDistance <= 120000) {
                                    if (sumvar100g.getMaxValue() > 3000000.0f) {
                                        signal = 1.0f;
                                    }
                                } else {
                                    signal = 1.0f;
                                }
                            }
                            if (timeLog.equals("01:03:17")) {
                                System.out.println(timeLog);
                            } else if (varValueAvg_Pre > eventValue && varValue < eventValue) {
                                System.out.println(timeLog + "-------------");
                            }
                            float timelen = 0.0f;
                            float hz = 0.0f;
                            if (eventstatus == 0 && varValueAvg_Pre > eventValue && varValue < eventValue) {
                                // The recent peak must be 1.7*signal to 5/signal times the
                                // threshold, exceed it by more than 500*signal, the threshold must
                                // be under 200000/signal, and sumvar100g's peak must stay under
                                // 4,000,000. For example, with signal 1, threshold 1000 and peak
                                // 3000, the ratio is 3 and the margin 2000, so the test passes.
                                if (sumvargs.getMaxValue() / eventValue > 1.7d * signal && sumvargs.getMaxValue() / eventValue < 5.0f / signal && sumvargs.getMaxValue() - eventValue > 500.0f * signal && eventValue < 200000.0f / signal && sumvar100g.getMaxValue() < 4000000.0f) {
                                    System.out.println(timeLog + "---");
                                    dataline.calculate(0, 0);
                                    float cycleSize = dataline.getCycleSize(0);
                                    dataline.getMaxMargin();
                                    dataline.getCrestRatioCVGA();
                                    float crestMax = dataline.getMaxCrest();
                                    dataline.getCrestsStd();
                                    timelen = dataline.getTimelenSum(220, 10);
                                    float marginsStd = dataline.getMarginsStd();
                                    dataline.getTimelenVGA();
                                    dataline.getTimesStd();
                                    dataline.getAreaStd();
                                    hz = dataline.getCyclesNuber(220.0f, 10);
                                    dataline.calculateUpDownCycle();
                                    RespiratoryEventsUtil.variance(dataline.getTimelens());
                                    int timesize = dataline.getTimelens().length;
                                    RespiratoryEventsUtil.variance(dataline.getTimelensDown());
                                    int timesizebacelin = dataline.getTimelensDown().length;
                                    dataline.getUpDownRatio();
                                    dataline.lineStd();
                                    // For example, timelen 100 and hz 5 give 0.2*100/5 = 4, inside
                                    // the accepted 2–6 range. The same expression appears in
                                    // column three of the output row.
                                    float basictime = (0.2f * timelen) / hz;
                                    // Any one failing cycle test rejects the candidate. The nested
                                    // logging may print nothing when the cause is hz or basictime
                                    // alone.
                                    if (timelen < 70.0f * signal || cycleSize < 5.0f * signal || cycleSize * signal > 13.0f || hz < 4.0f || basictime > 6.0f || basictime < 2.0f) {
                                        if (timelen < 80.0f * signal) {
                                            System.out.println(timeLog + "breathTimelenSum:" + timelen);
                                        } else if (crestMax * signal > 3000.0f) {
                                            System.out.println(timeLog + "breathcycleCrestMax:" + crestMax);
                                        } else if (cycleSize < 5.0f * signal || cycleSize * signal > 13.0f) {
                                            System.out.println(timeLog + "breathcyclehz:" + cycleSize);
                                        } else if (marginsStd * signal > 500.0f) {
                                            System.out.println(timeLog + "breathMarginsStd:" + marginsStd);
                                        } else if (hz < (int) (5.0f * signal)) {
                                            System.out.println(timeLog + "breathAreaHzZF:" + hz);
                                        }
                                    } else {
                                        // An event opens only 10–120 s after the previous
                                        // candidate or event end. It clears the peak window and
                                        // records varValue as the event's baseline minimum.
                                        if (date.getTime() - eventbackUpTime.getTime() <= 120000 && date.getTime() - eventbackUpTime.getTime() >= 10000) {
                                            eventstatus = 1;
                                            eventsCount++;
                                            sumvargs.clear();
                                            bacenventVGA = varValue;
                                        } else {
                                            System.out.println(timeLog + "-忽略了一个" + ((date.getTime() - eventbackUpTime.getTime()) / 1000) + "s");
                                        }
                                        // events close together make the detection more sensitive
                                        if (date.getTime() - eventbackUpTime.getTime() < 120000 && date.getTime() - eventbackUpTime.getTime() > 15000 && signal > 0.75d) {
                                            signal -= 0.02f;
                                        }
                                        // Updated for ignored candidates too, so the 10 s lower
                                        // bound is measured from the most recent candidate.
                                        eventbackUpTime = date;
                                    }
                                }
                            } else if (eventstatus > 0 && varValue < eventValue && eventstatus < 300) {
                                eventstatus++;
                                if (bacenventVGA > varValue) {
                                    bacenventVGA = varValue;
                                    hz = 0.0f;
                                    timelen = 0.0f;
                                } else {
                                    hz = 0.0f;
                                    timelen = 0.0f;
                                }
                            } else {
                                // The event closes when variance rises above the threshold,
                                // exceeds three times the event's minimum, or reaches 300 steps.
                                // The close time becomes the reference for the next 10–120 s
                                // window.
                                if (eventstatus > 0 && (varValue > eventValue || varValue > 3.0f * bacenventVGA || eventstatus >= 300)) {
                                    eventstatus = 0;
                                    eventbackUpTime = date;
                                }
                                hz = 0.0f;
                                timelen = 0.0f;
                            }
                            List list = list5;
                            // The columns are time, median, basictime (non-zero only on an
                            // accepted step), sumUtilGs6 value, sumUtilGs1 value, 2 during an
                            // event or 0 otherwise, threshold, varValue and respiratory rate.
                            list.add("" + timeLog + "," + median + "," + (hz > 0.0f ? (timelen * 0.2f) / hz : 0.0f) + "," + sumUtilGs6.getVgaValue() + "," + sumUtilGs1.getVgaValue() + "," + (eventstatus > 0 ? 2 : 0) + "," + eventValue + "," + varValue + "," + respiratoryRate);
                            // Kept so the next step can detect a crossing by comparing the
                            // previous and current values against the threshold.
                            varValueAvg_Pre = varValue;
                        }
                        lincounter++;
                    }
                }
            } else {
                // Reached at end of input, where buffered rows are flushed and the reader and the
                // row output are closed.
                System.out.println("开始写文件eventsCount:" + eventsCount + "snoreCount:" + snoreCount);
                for (int i = 0; i < list5.size(); i++) {
                    String str = "" + list5.get(i);
                    fileOut5.write((str + "\n").getBytes());
                }
                for (int i2 = 0; i2 < ret.size(); i2++) {
                    String covert = (String) ret.get(i2);
                    Objects.toString(items.get(i2 / 5));
                }
                br5.close();
                reader5.close();
                fileOut5.close();
                return;
            }
        }
    }

    /**
     * Classifies an x/y/z reading into a numbered position. A reading whose absolute values sum
     * above 16384*1.8 gives 1. Otherwise each axis is taken as a share of that sum: z below -0.5
     * gives 2, y below -0.45 gives 3, and x within ±0.35, at or below -0.35, or at or above 0.35
     * gives 4, 5 or 6. For example, (0, 0, -16384) gives a z share of -1, which is 2.
     */
    public static int getSleepPosition(int x, int y, int z) {
        int posion = 1;
        float absxyz = Math.abs(x) + Math.abs(y) + Math.abs(z);
        if (absxyz > 16384 * 1.8) {
            posion = 1;
        } else {
            float xby = (absxyz * 1.0f) / 16384;
            float zb = (z * 1.0f) / 16384.0f;
            float zbby = zb / xby;
            float xb = (x * 1.0f) / 16384;
            float xbby = xb / xby;
            float yb = (y * 1.0f) / 16384;
            float ybby = yb / xby;
            if (zbby < -0.5d) {
                posion = 2;
            } else if (ybby < -0.45d) {
                posion = 3;
            } else {
                // All-zero input makes every share 0/0 = NaN, which fails every comparison and
                // falls through to 7.
                posion = xbby > -0.35d && xbby < 0.35d ? 4 : xbby <= -0.35d ? 5 : xbby >= 0.35d ? 6 : 7;
            }
        }
        return posion;
    }

    public static boolean isExist(String filePath) {
        File f = new File(filePath);
        return f.exists();
    }

    /**
     * Adds one second to an HH:mm:ss string and writes the hour without zero padding. For example,
     * "08:00:00" becomes "8:00:01" and "23:59:59" becomes "0:00:00". An unparseable string is
     * printed and then ends in a NullPointerException.
     */
    public static String addSs(String date) {
        SimpleDateFormat hhmmss = new SimpleDateFormat("HH:mm:ss");
        Date date1 = null;
        try {
            date1 = hhmmss.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        date1.setTime(date1.getTime() + 1000);
        String format = hhmmss.format(date1);
        int h = date1.getHours();
        StringBuilder sb = new StringBuilder(format);
        sb.replace(0, 2, h + "");
        return sb.toString();
    }

    /**
     * Recurses depth-first and submits each matching file to the pool, so the call returns before
     * parsing finishes. listFiles returns null for a missing or unreadable path, which makes the
     * loop throw.
     */
    public static void getFiles(String path) throws Exception {
        File file = new File(path);
        File[] array = file.listFiles();
        for (File value : array) {
            if (value.isDirectory()) {
                getFiles(value.getAbsolutePath());
                filelist.add(value.getAbsolutePath());
            } else if (value.getName().length() - 3 == value.getName().indexOf("log") && value.getName().indexOf("eegsleepstatus") < 0) {
                System.out.println("显示" + path + "下所有子目录" + value.getAbsolutePath());
                final String fileName = value.getAbsolutePath();
                pool.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long runbegin = new Date().getTime();
                            readFileByString(fileName);
                            long runend = new Date().getTime();
                            System.out.println(fileName + "处理时长：" + (runend - runbegin) + "--snoreCount：" + snoreCount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Writes the first listsize rows, each joined by Arrays.toString with its brackets stripped,
     * so fields are separated by a comma and a space. A listsize larger than the list throws, and
     * the error is printed.
     */
    private static void writeFile(List<String[]> listt, String writepath, String mProgressPIPath, int listsize) {
        try {
            OutputStream fileOutnew = new FileOutputStream(new File(writepath));
            listt.size();
            for (int i = 0; i < listsize; i++) {
                String str = Arrays.toString(listt.get(i));
                fileOutnew.write((str.substring(1, str.length() - 1) + "\n").getBytes());
                fileOutnew.flush();
            }
            fileOutnew.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every line after the first, split on commas. String.split drops trailing empty
     * fields, so rows may differ in length.
     */
    public static List<String[]> readFileByMap(String filepath) throws IOException {
        FileReader reader5 = new FileReader(filepath);
        BufferedReader br5 = new BufferedReader(reader5);
        List<String[]> list5 = new ArrayList<>();
        // skip the header line
        br5.readLine();
        while (true) {
            String temp = br5.readLine();
            if (temp != null) {
                list5.add(temp.split(","));
            } else {
                br5.close();
                reader5.close();
                return list5;
            }
        }
    }

    /**
     * Estimates lines per second from the timestamps of the third line and of the line ten before
     * the counted end. For example, 36000 lines over 36000 s gives 1.0, printed as "10.0HZ", and
     * passes the 0.8 limit. Fewer than three lines, or a negative skip, throws inside the try and
     * yields false.
     */
    public static boolean isFileOK(String filename) {
        File file = new File(filename);
        long lineNumber = getLineNumber(file);
        try {
            String temp = Files.lines(Paths.get(filename)).skip(2L).findFirst().get();
            String laststr = Files.lines(Paths.get(filename)).skip(lineNumber - 10).findFirst().get();
            SimpleDateFormat mFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = mFormat2.parse(temp.substring(0, 19));
            long n2 = mFormat2.parse(laststr.substring(0, 19)).getTime();
            // Milliseconds are divided by 1000 as longs first. If both timestamps fall in the same
            // second, the float division by zero gives Infinity, which passes.
            float hz1 = (1.0f * ((float) lineNumber)) / ((float) ((n2 - date.getTime()) / 1000));
            System.out.println((10.0f * hz1) + "HZ");
            if (hz1 > 0.8d) {
                return true;
            }
            System.out.println("采样不对或数据丢失：" + hz1);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Counts line terminators and adds one, so a file ending in a newline counts one extra line. A
     * missing file or a read error gives 0.
     */
    public static long getLineNumber(File file) {
        if (file.exists()) {
            try {
                FileReader fileRead = new FileReader(file);
                LineNumberReader lnr = new LineNumberReader(fileRead);
                lnr.skip(Long.MAX_VALUE);
                long lines = lnr.getLineNumber() + 1;
                fileRead.close();
                lnr.close();
                return lines;
            } catch (IOException e) {
                e.printStackTrace();
                return 0L;
            }
        }
        return 0L;
    }

    // a: feedback coefficients (a[0] unused), b: feedforward coefficients
    public static synchronized double[] IIRFilter(float[] x, double[] a, double[] b) {
        // Computes y[n] = Σ b[k]·x[n-k] − Σ a[k]·y[n-k] for k from 1, with both histories starting
        // at zero and sums accumulated in float. Both a and b need at least one element beyond the
        // sizes the copies use, or arraycopy throws on a negative length. For example, b {0.5,
        // 0.5} and a {1, 0} turn x {2, 4} into {1, 3}.
        double[] historyx = new double[b.length];
        double[] historyy = new double[a.length - 1];
        double[] y1d2 = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            System.arraycopy(historyx, 0, historyx, 1, historyx.length - 1);
            historyx[0] = x[i];
            float y = 0.0f;
            for (int i2 = 0; i2 < b.length; i2++) {
                y = (float) (y + (b[i2] * historyx[i2]));
            }
            for (int i3 = 0; i3 < a.length - 1; i3++) {
                y = (float) (y - (a[i3 + 1] * historyy[i3]));
            }
            System.arraycopy(historyy, 0, historyy, 1, historyy.length - 1);
            historyy[0] = y;
            y1d2[i] = y;
        }
        return y1d2;
    }
}
