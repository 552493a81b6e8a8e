;; Exercises gallavia.core's chart functions with java.util.HashMap params and writes every PNG
;; into one temp directory. Each test calls a save or view function, then inspects g/chart, which
;; the helpers read as the chart that call just built. Assertions must therefore follow the call
;; that built the chart, before any later call replaces it. Written files are read back to check
;; their pixel size.
(ns gallavia.core-test
  (:require [clojure.test :refer [deftest is testing]]
            [gallavia.core :as g])
  (:import (java.io File)
           (java.util HashMap)
           (javax.imageio ImageIO)
           (org.jfree.chart.plot PlotOrientation)))

;; Created once when the namespace loads, so every path from png lands in the same directory, and
;; two tests that use the same name write the same file.
(def ^:private dir (.toFile (java.nio.file.Files/createTempDirectory "gallavia" (make-array java.nio.file.attribute.FileAttribute 0))))

(defn- png [name] (.getPath (File. dir (str name ".png"))))

(defn- params [m] (HashMap. ^java.util.Map m))

(defn- image-size [file]
  (let [image (ImageIO/read (File. ^String file))] [(.getWidth image) (.getHeight image)]))

;; g/chart is read at call time, so each helper sees whatever chart the latest gallavia call left
;; there.
(defn- plot [] (.getPlot g/chart))

(defn- title [] (.getText (.getTitle g/chart)))

;; Turns the pie dataset into a slice-to-value map, e.g. {"a" 1 "b" 2 "c" 3}, so the check does not
;; depend on slice order.
(defn- pie-slices [] (let [d (.getDataset (plot))] (into {} (map (fn [k] [k (.getValue d k)]) (.getKeys d)))))

;; Row keys are the series (one per group) and column keys are the categories, in insertion order.
(defn- series [] (let [d (.getDataset (plot))] [(vec (.getRowKeys d)) (vec (.getColumnKeys d))]))

(defn- axis-labels [] [(.getLabel (.getDomainAxis (plot))) (.getLabel (.getRangeAxis (plot)))])

(deftest save-pie-from-params
  (testing "-save_pie takes title, file name and size from params"
    (let [f (png "pie")]
      (g/-save_pie ["a" "b" "c"] [1 2 3] (params {"title" "Shares" "vertical" true "file_name" f "width" 320 "height" 240}))
      (is (= {"a" 1 "b" 2 "c" 3} (pie-slices)))
      (is (= "Shares" (title)))
      (is (= [320 240] (image-size f)))))
  ;; A nil title argument falls back to the "titolo" param, and a non-nil one wins over it.
  (testing "save-pie takes its title argument, else titolo"
    (let [f (png "save-pie")]
      (g/save-pie nil ["x" "y"] nil [5 7] nil (params {"titolo" "Mio" "file_name" f "width" 200 "height" 150}))
      (is (= {"x" 5 "y" 7} (pie-slices)))
      (is (= "Mio" (title)))
      (is (= [200 150] (image-size f)))
      (g/save-pie nil ["x" "y"] "Arg" [5 7] nil (params {"titolo" "Mio" "file_name" f}))
      (is (= "Arg" (title))))))

(deftest save-pie-fixed-title-and-size
  ;; These three ignore the title and size in params. The last one passes "title" "ignored" to show
  ;; this, and all three must give the fixed title "titolo" and a 1500 by 800 image.
  (doseq [[job save] [["-draw-pie" #(g/-draw-pie %1 %2 %3)]
                      ["-pdf-pie" #(g/-pdf-pie %1 %2 %3)]
                      ["pie-save-pie" #(g/pie-save-pie %1 %2 (params {"file_name" %3 "title" "ignored"}))]]]
    (testing job
      (let [f (png job)]
        (save ["p" "q"] [4 6] f)
        (is (= {"p" 4 "q" 6} (pie-slices)))
        (is (= "titolo" (title)))
        (is (= [1500 800] (image-size f)))))))

;; Shared by the area and bar tests, since both take categories, values and the same params.
(defn- check-category-save [job save]
  (testing (str job " with group_by: one series per group, labels from params")
    (let [f (png (str job "-grouped"))]
      (save ["a" "b" "a" "b"] [1 2 3 4]
            (params {"group_by" ["g1" "g1" "g2" "g2"] "x_label" "X" "y_label" "Y" "title" "T"
                     "file_name" f "width" 400 "height" 300}))
      ;; Groups become rows g1 and g2 in first-seen order, and categories a and b become columns.
      (is (= [["g1" "g2"] ["a" "b"]] (series)))
      ;; Fourth pair: category "b", value 4, group "g2".
      (is (= 4 (.getValue (.getDataset (plot)) "g2" "b")))
      (is (= ["X" "Y"] (axis-labels)))
      (is (= "T" (title)))
      (is (some? (.getLegend g/chart)))
      (is (= [400 300] (image-size f)))))
  (testing (str job " without group_by: one series named class_v")
    (save ["a" "b"] [1 2] (params {"file_name" (png job) "width" 300 "height" 200}))
    (is (= [["class_v"] ["a" "b"]] (series)))))

(deftest save-area (check-category-save "-save_area" g/-save_area))

(deftest save-bar (check-category-save "-save_bar" g/-save_bar))

(deftest save-altman
  (let [f (png "altman")]
    (g/-save_altman [10 20 30] [8 22 27] (params {"title" "BA" "file_name" f "width" 300 "height" 300}))
    (let [s (.getSeries ^org.jfree.data.xy.XYSeriesCollection (.getDataset (plot)) (int 0))]
      ;; Each point is (mean, difference): (10,8) gives 9.0 and 2.0, (20,22) gives 21.0 and -2.0,
      ;; and (30,27) gives 28.5 and 3.0.
      (is (= [[9.0 2.0] [21.0 -2.0] [28.5 3.0]]
             (mapv (fn [i] [(.getX s i) (.getY s i)]) (range (.getItemCount s))))))
    ;; The mean difference is (2 - 2 + 3) / 3 = 1.0, so a marker must sit at 1.0.
    (is (some #(== 1.0 (.getValue %)) (.getRangeMarkers (plot) org.jfree.chart.ui.Layer/FOREGROUND)))
    (is (= "BA" (title)))
    (is (= [300 300] (image-size f)))))

(deftest save-box
  (testing "with group_by: one box per group"
    (g/-save_box [1 2 3 10 11 12] (params {"group_by" ["a" "a" "a" "b" "b" "b"] "file_name" (png "box-grouped")}))
    (is (= [["a" "b"] ["0"]] (series)))
    ;; Group "b" holds 10, 11 and 12, so its median is 11. Every box uses the single category "0".
    (is (== 11 (.getMedianValue (.getDataset (plot)) "b" "0"))))
  (testing "without group_by: one box named value_v"
    (let [f (png "box")]
      (g/-save_box [1 2 3 4 5] (params {"file_name" f "width" 250 "height" 350}))
      (is (= [["value_v"] ["0"]] (series)))
      ;; The median of 1 to 5 is 3.
      (is (== 3 (.getMedianValue (.getDataset (plot)) "value_v" "0")))
      (is (= [250 350] (image-size f))))))

(deftest view-opens-window-of-params-size
  (doseq [[job view] [["-view_pie" #(g/-view_pie ["a" "b"] [1 2] %)]
                      ["-view_area" #(g/-view_area ["a" "b"] [1 2] %)]
                      ["-view_bar" #(g/-view_bar ["a" "b"] [1 2] %)]
                      ["-view_altman" #(g/-view_altman [1 2 3] [2 2 4] %)]
                      ["-view_box" #(g/-view_box [1 2 3] %)]]]
    (testing job
      (let [frame (view (params {"title" job "width" 420 "height" 310}))]
        (try
          (is (.isVisible frame))
          (is (= [420 310] [(.getWidth frame) (.getHeight frame)]))
          (is (identical? g/chart (.getChart (.getChartPanel frame))))
          ;; Disposing in finally closes the window even when an assertion fails.
          (finally (.dispose frame)))))))

(deftest print-params
  (doseq [[job print-it] [["-draw-pie-params" #(g/-draw-pie-params nil nil nil %)]
                          ["-view-pie-params" #(g/-view-pie-params nil nil %)]
                          ["pie-view-pie" #(g/pie-view-pie nil nil %)]]]
    (testing job
      (let [p (params {"titolo" "Ciao"})]
        ;; The expected output is the params map as println prints it, followed by the "titolo"
        ;; value on its own line.
        (is (= (str (with-out-str (println p)) "Ciao\n") (with-out-str (print-it p))))))))

(deftest main-prints-greeting
  (is (= "Hello, World!\n" (with-out-str (g/-main)))))

;; With only file_name given, the title is empty, the axis labels fall back to the series names,
;; there is no legend, and the image is 500 by 400.
(deftest missing-options-give-defaults
  (let [f (png "defaults")]
    (g/-save_area ["a" "b"] [1 2] (params {"file_name" f}))
    (is (= "" (title)))
    (is (= ["class_v" "value_v"] (axis-labels)))
    (is (nil? (.getLegend g/chart)))
    (is (= [500 400] (image-size f)))))

;; An explicit false makes the plot horizontal. Leaving "vertical" out gives a vertical plot.
(deftest vertical-false-gives-horizontal-plot
  (g/-save_box [1 2 3] (params {"vertical" false "file_name" (png "horizontal")}))
  (is (= PlotOrientation/HORIZONTAL (.getOrientation (plot))))
  (g/-save_bar ["a"] [1] (params {"file_name" (png "vertical")}))
  (is (= PlotOrientation/VERTICAL (.getOrientation (plot)))))
