;; Calls gallavia.core as a caller does: data vectors and a java.util.HashMap of params. Saves a
;; pie, area, bar, Bland-Altman and box chart as PNG files under target/example, then shows the bar
;; chart in a window for a few seconds. Run it with: mvn -q clojure:run -Drun.args=example/example.clj
(require 'gallavia.core)
(import '(java.util HashMap))

(.mkdirs (java.io.File. "target/example"))

(defn params [file-name & {:as more}]
  (doto (HashMap. {"title" "Fruit sold" "width" 640 "height" 480
                   "file_name" (str "target/example/" file-name)})
    (.putAll (or more {}))))

(def fruit ["apples" "pears" "plums" "apples" "pears" "plums"])
(def sold [12 7 4 15 9 6])
(def month ["June" "June" "June" "July" "July" "July"])

(gallavia.core/-save_pie (subvec fruit 0 3) (subvec sold 0 3) (params "pie.png"))
(gallavia.core/-save_area fruit sold (params "area.png" "group_by" month "x_label" "fruit" "y_label" "boxes"))
(gallavia.core/-save_bar fruit sold (params "bar.png" "group_by" month "x_label" "fruit" "y_label" "boxes"
                                            "vertical" false))
(gallavia.core/-save_altman [10.1 12.4 9.8 15.2 11.0] [9.7 12.9 10.4 14.1 11.3] (params "altman.png" "title" "Scale A vs B"))
(gallavia.core/-save_box sold (params "box.png" "group_by" month "y_label" "boxes"))
(doseq [f ["pie" "area" "bar" "altman" "box"]]
  (let [image (javax.imageio.ImageIO/read (java.io.File. (str "target/example/" f ".png")))]
    (println (str "target/example/" f ".png") (.getWidth image) "x" (.getHeight image))))

(let [window (gallavia.core/-view_bar fruit sold (params "unused" "group_by" month "width" 800 "height" 500))]
  (println "window" (.getTitle window) (.getWidth window) "x" (.getHeight window))
  (Thread/sleep 3000)
  (.dispose window))
(System/exit 0)
