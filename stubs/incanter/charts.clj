;; Stand-in for the Incanter namespace incanter.charts, which no registry here serves: only the
;; chart builders that gallavia.core calls, each building a JFreeChart chart from its data.
(ns incanter.charts
  (:require [incanter.stats :as stats])
  (:import (java.awt Color)
           (org.jfree.chart ChartFactory)
           (org.jfree.chart.plot PlotOrientation ValueMarker)
           (org.jfree.data.category DefaultCategoryDataset)
           (org.jfree.data.general DefaultPieDataset)
           (org.jfree.data.statistics DefaultBoxAndWhiskerCategoryDataset)
           (org.jfree.data.xy XYSeries XYSeriesCollection)))

(defn- orientation
  "vertical false gives a horizontal plot; true or nil a vertical one."
  [vertical]
  (if (= false vertical) PlotOrientation/HORIZONTAL PlotOrientation/VERTICAL))

;; This stub takes only :title and never draws a legend, while Incanter's pie-chart also takes a
;; :legend option.
(defn pie-chart*
  "A pie with one slice per category, sized by the value at the same position."
  [categories values & {:keys [title]}]
  (let [dataset (DefaultPieDataset.)]
    (doseq [[category value] (map vector categories values)]
      (.setValue dataset ^Comparable category ^Number value))
    (ChartFactory/createPieChart title dataset false true false)))

(defn- category-dataset
  "One series per group of group-by, named by the group's value; without it one series named
  series-label."
  [categories values group-by series-label]
  (let [dataset (DefaultCategoryDataset.)]
    (doseq [[category value group] (map vector categories values (or group-by (repeat series-label)))]
      (.setValue dataset ^Number value ^Comparable group ^Comparable category))
    dataset))

(defn area-chart*
  "An area chart of values against categories."
  [categories values & {:keys [group-by vertical legend x-label y-label title series-label]}]
  (doto (ChartFactory/createAreaChart title x-label y-label
                                      (category-dataset categories values group-by series-label)
                                      (orientation vertical) (boolean legend) true false)
    ;; see-through, so a series is not hidden behind the next
    (-> .getPlot (.setForegroundAlpha (float 0.6)))))

(defn bar-chart*
  "A bar chart of values against categories."
  [categories values & {:keys [group-by vertical legend x-label y-label title series-label]}]
  (ChartFactory/createBarChart title x-label y-label
                               (category-dataset categories values group-by series-label)
                               (orientation vertical) (boolean legend) true false))

(defn box-plot*
  "A box-and-whisker plot of values: one box per group of group-by, else one box named by
  series-label and category-label."
  [values & {:keys [group-by series-label category-label vertical legend x-label y-label title]}]
  (let [dataset (DefaultBoxAndWhiskerCategoryDataset.)
        category (str category-label)]
    (if group-by
      (doseq [group (distinct group-by)]
        (.add dataset ^java.util.List (vec (for [[value g] (map vector values group-by) :when (= g group)] value))
              ^Comparable group ^Comparable category))
      (.add dataset ^java.util.List (vec values) ^Comparable series-label ^Comparable category))
    (doto (ChartFactory/createBoxAndWhiskerChart title x-label y-label dataset (boolean legend))
      (-> .getCategoryPlot (.setOrientation (orientation vertical)))
      (-> .getCategoryPlot .getRenderer (.setMeanVisible false)))))

(defn bland-altman-plot
  "Plots, for each pair of x1 and x2, their mean on x and their difference on y, with lines at the
  mean difference and at mean +/- 1.96 standard deviations of the differences."
  [x1 x2 & {:keys [title vertical]}]
  (let [diffs (map - x1 x2)
        series (XYSeries. "" false true)
        m (stats/mean diffs)
        s (stats/sd diffs)
        chart (ChartFactory/createScatterPlot title "Mean" "Difference" (XYSeriesCollection. series)
                                              (orientation vertical) false true false)]
    (doseq [[a b d] (map vector x1 x2 diffs)]
      (.add series (double (/ (+ a b) 2)) (double d)))
    (let [plot (.getXYPlot chart)
          lines [m (+ m (* 1.96 s)) (- m (* 1.96 s))]
          low (apply min (concat diffs lines))
          high (apply max (concat diffs lines))
          margin (max 1.0 (* 0.1 (- high low)))]
      (doseq [y lines]
        (.addRangeMarker plot (doto (ValueMarker. y) (.setPaint Color/BLUE))))
      (.setRange (.getRangeAxis plot) (- low margin) (+ high margin)))
    chart))
