;; Wraps Incanter chart builders. Callers pass indexable data sequences and a java.util.Map of
;; string-keyed options, and the code renders pie, area, bar, Bland-Altman and box charts, either
;; saved to a file or shown in a window. Each drawing function takes the same path: copy the inputs
;; into Clojure vectors, read options with .get, flatten them into keyword arguments for an
;; incanter.charts builder, then pass the chart to incanter.core/save or view. The copies and the
;; chart live in namespace-level vars (class_v, value_v, x_1_v, x_2_v, chart) created with def, so
;; every function shares them and each call replaces what the previous call left.
(ns gallavia.core
  (:import (java.util HashMap))
  (:use (incanter core stats charts)))

;; Saves a pie chart with labels from class and slice sizes from value. The title and vertical flag
;; come from params, and the file path and pixel size from the "file_name", "width" and "height"
;; entries.
(defn -save_pie
  [class value params]
  ;; def runs at call time and rebinds the namespace var to an empty vector, so elements copied by
  ;; an earlier call are not carried over.
  (def class_v [])
  (def value_v [])
  (doseq [k (range (count value))]
    ;; Reads each element by position with get and appends it, giving a vector with one entry per
    ;; input position in the same order.
    (def value_v (conj value_v (get value k))))

  (doseq [i (range (count class))]
    (def class_v (conj class_v (get class i))))

  (def chart 
    ;; .get is Java interop on the params map. A missing key yields nil, which is why title falls
    ;; back to "".
    (let [opts {:vertical (.get params "vertical")
                :title (.get params "title")}
         title (or (:title opts) "")]
     ;; (apply concat map) flattens the options into alternating keys and values, e.g. {:vertical
     ;; true :title "T"} becomes (:vertical true :title "T"). apply then spreads these as keyword
     ;; arguments after the two data vectors.
     (apply incanter.charts/pie-chart* (concat [class_v value_v] (apply concat (assoc opts :title title))))
   ))

  ;; chart here is the namespace var just rebound above, not a local, so it stays defined after the
  ;; call returns.
  (incanter.core/save chart (.get params "file_name") :width (.get params "width") :height (.get params "height")))

;; Builds the same pie as -save_pie, but opens it in a window through incanter.core/view, sized by
;; params, instead of writing a file.
(defn -view_pie
  [class value params]
  (def class_v [])
  (def value_v [])
  (doseq [k (range (count value))]
    (def value_v (conj value_v (get value k))))

  (doseq [i (range (count class))]
    (def class_v (conj class_v (get class i))))

  (def chart 
    (let [opts {:vertical (.get params "vertical")
                :title (.get params "title")}
         title (or (:title opts) "")]
     (apply incanter.charts/pie-chart* (concat [class_v value_v] (apply concat (assoc opts :title title))))
   ))

  (incanter.core/view chart :width (.get params "width") :height (.get params "height")))

;; Saves an area chart of value against the class categories, with grouping, axis labels and title
;; taken from params.
(defn -save_area
  [class value params]
  (def class_v [])
  (def value_v [])
  (doseq [k (range (count value))]
    (def value_v (conj value_v (get value k))))

  (doseq [i (range (count class))]
    (def class_v (conj class_v (get class i))))

  (def chart 
    ;; Both :legend and :y-label take the "y_label" entry, and :group-by comes from "group_by".
    (let [opts {:group-by (.get params "group_by")
                :vertical (.get params "vertical")
                :legend (.get params "y_label")
                :y-label (.get params "y_label") 
                :x-label (.get params "x_label") 
                :title (.get params "title")}
          group-by (:group-by opts)
          title (or (:title opts) "")
          x-lab (or (:x-label opts) (str 'class_v))
          y-lab (or (:y-label opts) (str 'value_v))
          series-lab (or (:series-label opts)
                         (if group-by 
                           (format "%s (0)" 'class_v)
                           (format "%s" 'class_v)))]
     (apply incanter.charts/area-chart* (concat 
                                             [class_v value_v] 
                                             ;; assoc replaces the raw option values with the
                                             ;; resolved defaults before flattening, so nil title
                                             ;; and labels read from params reach the builder as
                                             ;; strings.
                                             (apply concat (assoc opts 
                                                                  :group-by group-by
                                                                  :title title
                                                                  :x-label x-lab
                                                                  :y-label y-lab
                                                                  :series-label series-lab)))
        )))

    ;; Width and height are passed through as read from params, without any default.
    (incanter.core/save chart (.get params "file_name") :width (.get params "width") :height (.get params "height")))

;; Window counterpart of -save_area, with the same option handling and defaults.
(defn -view_area
  [class value params]
   (def class_v [])
   (def value_v [])
   (doseq [k (range (count value))]
     (def value_v (conj value_v (get value k))))
   (doseq [i (range (count class))]
     (def class_v (conj class_v (get class i))))
   (def chart (let [opts {:group-by (.get params "group_by")
                          :vertical (.get params "vertical")
                          :legend (.get params "y_label")
                          :y-label (.get params "y_label")
                          :x-label (.get params "x_label")
                          :title (.get params "title")}
                        group-by (:group-by opts)
                        title (or (:title opts) "")
                        x-lab (or (:x-label opts) (str 'class_v))
                        y-lab (or (:y-label opts) (str 'value_v))
                        series-lab (or (:series-label opts)
                                       (if group-by (format "%s (0)" 'class_v) (format "%s" 'class_v)))]
                     (apply incanter.charts/area-chart* (concat [class_v value_v]
                                                         (apply concat (assoc opts
                                                                         :group-by group-by
                                                                         :title    title
                                                                         :x-label  x-lab
                                                                         :y-label  y-lab
                                                                         :series-label series-lab)
                                                         )))
                     ))
   (incanter.core/view chart :width (.get params "width") :height (.get params "height")))

;; Same option handling and defaults as -save_area, but built with bar-chart*, so each class
;; category gets a bar of its value.
(defn -save_bar
  [class value params]
  (def class_v [])
  (def value_v [])
  (doseq [k (range (count value))]
    (def value_v (conj value_v (get value k))))

  (doseq [i (range (count class))]
    (def class_v (conj class_v (get class i))))

  (def chart 
    (let [opts {:group-by (.get params "group_by")
                :vertical (.get params "vertical")
                :legend (.get params "y_label")
                :y-label (.get params "y_label") 
                :x-label (.get params "x_label") 
                :title (.get params "title")}
          group-by (:group-by opts)
          title (or (:title opts) "")
          x-lab (or (:x-label opts) (str 'class_v))
          y-lab (or (:y-label opts) (str 'value_v))
          series-lab (or (:series-label opts)
                         (if group-by 
                           (format "%s (0)" 'class_v)
                           (format "%s" 'class_v)))]
     ;; The data vectors come first, and the flattened options follow as keyword arguments to
     ;; bar-chart*.
     (apply incanter.charts/bar-chart* (concat 
                                             [class_v value_v] 
                                             (apply concat (assoc opts 
                                                                  :group-by group-by
                                                                  :title title
                                                                  :x-label x-lab
                                                                  :y-label y-lab
                                                                  :series-label series-lab)))
        )))

    (incanter.core/save chart (.get params "file_name") :width (.get params "width") :height (.get params "height")))

;; Window counterpart of -save_bar.
(defn -view_bar
  [class value params]
  (def class_v [])
  (def value_v [])
  (doseq [k (range (count value))]
    (def value_v (conj value_v (get value k))))

  (doseq [i (range (count class))]
    (def class_v (conj class_v (get class i))))

    (def chart 
      (let [opts {:group-by (.get params "group_by")
                  :vertical (.get params "vertical")
                  :legend (.get params "y_label")
                  :y-label (.get params "y_label") 
                  :x-label (.get params "x_label") 
                  :title (.get params "title")}
            group-by (:group-by opts)
            title (or (:title opts) "")
            x-lab (or (:x-label opts) (str 'class_v))
            y-lab (or (:y-label opts) (str 'value_v))
            series-lab (or (:series-label opts)
                           (if group-by 
                             (format "%s (0)" 'class_v)
                             (format "%s" 'class_v)))]
       (apply incanter.charts/bar-chart* (concat 
                                               [class_v value_v] 
                                               (apply concat (assoc opts 
                                                                    :group-by group-by
                                                                    :title title
                                                                    :x-label x-lab
                                                                    :y-label y-lab
                                                                    :series-label series-lab)))
          )))

      (incanter.core/view chart :width (.get params "width") :height (.get params "height")))


;; Builds a Bland-Altman plot of two paired measurement sequences, copied into x_1_v and x_2_v.
;; Only title and vertical are passed as options, and the result is saved using the file name and
;; size in params.
(defn -save_altman
  [x_1 x_2 params]
  (def x_1_v [])
  (def x_2_v [])
  (doseq [k (range (count x_1))]
    (def x_1_v (conj x_1_v (get x_1 k))))
  (doseq [i (range (count x_2))]
    (def x_2_v (conj x_2_v (get x_2 i))))

  ;; Unlike the category charts, the title is passed straight from params with no "" fallback.
  (def chart (incanter.charts/bland-altman-plot 
               x_1_v x_2_v 
               :title (.get params "title")
               :vertical (.get params "vertical")))
  (incanter.core/save chart (.get params "file_name") :width (.get params "width") :height (.get params "height")))

;; Same plot as -save_altman, shown in a window instead of saved.
(defn -view_altman
  [x_1 x_2 params]
  (def x_1_v [])
  (def x_2_v [])
  (doseq [k (range (count x_1))]
    (def x_1_v (conj x_1_v (get x_1 k))))
  (doseq [i (range (count x_2))]
    (def x_2_v (conj x_2_v (get x_2 i))))
  (def chart (incanter.charts/bland-altman-plot 
               x_1_v x_2_v 
               :title (.get params "title")
               :vertical (.get params "vertical")))
  (incanter.core/view chart :width (.get params "width") :height (.get params "height")))

;; Saves a box plot of a single value sequence, with grouping, labels and title read from params.
(defn -save_box
 [value params]
 (def value_v [])
 (doseq [k (range (count value))]
   (def value_v (conj value_v (get value k))))

 (def chart (let [opts {:group-by (.get params "group_by")
                        :vertical (.get params "vertical")
                        :legend (.get params "y_label")
                        :y-label (.get params "y_label")
                        :x-label (.get params "x_label")
                        :title (.get params "title")}
                    group-by (:group-by opts)
                    title (or (:title opts) "")
                    x-lab (or (:x-label opts) "")
                    y-lab (or (:y-label opts) (str 'value_v))
                    series-lab (or (:series-label opts) (str 'value_v))
                    category-lab (or (:category-label opts) 0)]
                    ;; Only one data vector precedes the keyword arguments, since box-plot* takes a
                    ;; single sequence.
                    (apply incanter.charts/box-plot* (concat [value_v]
                                                       (apply concat (assoc opts
                                                                       :group-by group-by
                                                                       :title title
                                                                       :x-label x-lab
                                                                       :y-label y-lab
                                                                       :category-label category-lab
                                                                       :series-label series-lab)))

           )))
 (incanter.core/save chart (.get params "file_name") :width (.get params "width") :height (.get params "height")))

;; Window counterpart of -save_box, with identical defaults.
(defn -view_box
  [value params]
  (def value_v [])
  (doseq [k (range (count value))]
    (def value_v (conj value_v (get value k))))
  (def chart (let [opts {:group-by (.get params "group_by")
                                                :vertical (.get params "vertical")
                                                :legend (.get params "y_label")
                                                :y-label (.get params "y_label")
                                                :x-label (.get params "x_label")
                                                :title (.get params "title")}
                        group-by (:group-by opts)
                        title (or (:title opts) "")
                        x-lab (or (:x-label opts) "")
                        y-lab (or (:y-label opts) (str 'value_v))
                        series-lab (or (:series-label opts) (str 'value_v))
                        category-lab (or (:category-label opts) 0)
            ]
    (apply incanter.charts/box-plot* (concat [value_v]
                                                   (apply concat (assoc opts
                                                                   :group-by group-by
                                                                   :title title
                                                                   :x-label x-lab
                                                                   :y-label y-lab
                                                                   :category-label category-lab
                                                                   :series-label series-lab)
                                                   )))
    ))
    (incanter.core/view chart :width (.get params "width") :height (.get params "height")))

;; Prints a greeting and draws nothing.
(defn -main
  "I don't do a whole lot."
  [& args]
  (println "Hello, World!"))

;; Saves a pie to file-name at a fixed 1500 by 800 pixels, with the fixed title "titolo" and
;; vertical false. No options map is read.
(defn -draw-pie
  [class value file-name]
  (def class_v [])
  (def value_v [])
  ;; A single loop over the length of class fills both vectors. Entries of value beyond that length
  ;; are left out, and if value is a shorter vector, get returns nil for the missing positions.
  (doseq [i (range (count class))]
    (def class_v (conj class_v (get class i)))
    (def value_v (conj value_v (get value i))))

  (def chart 
    (let [opts {:title "titolo"
           :vertical false}
         title (or (:title opts) "")]
     (apply incanter.charts/pie-chart* (concat [class_v value_v] (apply concat (assoc opts :title title))))
   ))

   (incanter.core/save chart file-name :width 1500  :height 800))

;; Prints the params map and then its "titolo" entry. No chart is built.
(defn -draw-pie-params
  [class value file-name params]
  (println params)
  (println (.get params "titolo")))

;; Same body as -draw-pie: fixed title and size, class and value paired by one index, saved to
;; file-name.
(defn -pdf-pie
  [class value file-name]
  (def class_v [])
  (def value_v [])
  (doseq [i (range (count class))]
    (def class_v (conj class_v (get class i)))
    (def value_v (conj value_v (get value i))))

  (def chart 
    (let [opts {:title "titolo"
           :vertical false}
         title (or (:title opts) "")]
     (apply incanter.charts/pie-chart* (concat [class_v value_v] (apply concat (assoc opts :title title))))
   ))

   (incanter.core/save chart file-name :width 1500  :height 800))

;; Prints params and its "titolo" entry, as -draw-pie-params does.
(defn -view-pie-params
  [class value params]
  (println params)
  (println (.get params "titolo")))

;; Copies class and value in two separate loops like -save_pie, but reads only "file_name" from
;; params. The title "titolo" and the 1500 by 800 size are fixed.
(defn pie-save-pie
  [class value params]
  (def class_v [])
  (def value_v [])
  (doseq [k (range (count value))]
    (def value_v (conj value_v (get value k))))

  (doseq [i (range (count class))]
    (def class_v (conj class_v (get class i))))

  (def chart 
    (let [opts {:title "titolo"
           :vertical false}
         title (or (:title opts) "")]
     (apply incanter.charts/pie-chart* (concat [class_v value_v] (apply concat (assoc opts :title title))))
   ))

  (incanter.core/save chart (.get params "file_name") :width 1500 :height 800))

;; Prints params and its "titolo" entry.
(defn pie-view-pie
  [class value params]
  (println params)
  (println (.get params "titolo")))

;; Saves a pie chart. The title is the title argument, or else the params "titolo" entry; vertical,
;; file path, width and height are read from params.
(defn save-pie
  [dims class title value value-title params]
  (def class_v [])
  (def value_v [])
  (doseq [k (range (count value))]
    (def value_v (conj value_v (get value k))))

  (doseq [i (range (count class))]
    (def class_v (conj class_v (get class i))))
  (def chart 
    (let [opts {:vertical (.get params "vertical")
                :title (or title (.get params "titolo"))}
         title (or (:title opts) "")]
     (apply incanter.charts/pie-chart* (concat [class_v value_v] (apply concat (assoc opts :title title))))
   ))

  (incanter.core/save chart (.get params "file_name") :width (.get params "width") :height (.get params "height")))
