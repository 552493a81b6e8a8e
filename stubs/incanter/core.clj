;; Stand-in for the Incanter namespace incanter.core, which no registry here serves: only save and
;; view, the members that gallavia.core calls, drawing JFreeChart charts.
(ns incanter.core
  (:import (java.io File)
           (org.jfree.chart ChartFrame ChartUtils JFreeChart)))

(def ^:private default-width 500)
(def ^:private default-height 400)

(defn save
  "Writes chart to file-name as a PNG of width by height pixels (a default size when nil)."
  [^JFreeChart chart file-name & {:keys [width height]}]
  (ChartUtils/saveChartAsPNG (File. (str file-name)) chart
                             (int (or width default-width)) (int (or height default-height))))

(defn view
  "Opens chart in a window of width by height pixels (a default size when nil); returns the window."
  [^JFreeChart chart & {:keys [width height]}]
  (doto (ChartFrame. (str (some-> (.getTitle chart) .getText)) chart)
    (.setSize (int (or width default-width)) (int (or height default-height)))
    (.setVisible true)))
