;; Stand-in for the Incanter namespace incanter.stats, which no registry here serves: only the
;; statistics that the stand-in incanter.charts needs for the Bland-Altman plot.
(ns incanter.stats)

(defn mean
  "Arithmetic mean of the numbers in xs."
  [xs]
  (/ (reduce + 0.0 xs) (count xs)))

(defn sd
  "Sample standard deviation (n - 1 in the denominator) of the numbers in xs."
  [xs]
  (let [m (mean xs)]
    (Math/sqrt (/ (reduce + 0.0 (map #(let [d (- % m)] (* d d)) xs))
                  (dec (count xs))))))
