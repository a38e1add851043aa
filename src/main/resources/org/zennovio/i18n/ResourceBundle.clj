;; The functions behind the class org.zennovio.i18n.ResourceBundle. Each rb-* function defined here
;; is used by the class's method of the same name; the others fall back to java.util.ResourceBundle.
(ns org.zennovio.i18n.ResourceBundle
  (:require [clojure.edn :as edn]
            [clojure.java.io :as io]
            [clojure.string :as str]
            [org.zennovio.i18n.value :refer [IValue value]]))

(extend-protocol IValue
  clojure.lang.IPersistentMap
  (value [m keys] (value (get m (first keys)) (rest keys)))
  Object
  (value [x keys] (when-not (seq keys) x))
  nil
  (value [_ _] nil))

(defn- rb-init [baseName is]
  [[] {:map (edn/read (java.io.PushbackReader. (io/reader is :encoding "UTF-8")))
       :baseName baseName}])

(defn- rb-handleGetObject [this key]
  (value (:map (.state this)) (map keyword (str/split key #"\."))))

(defn- dotted-keys [m]
  (mapcat (fn [[k v]]
            (if (map? v)
              (map #(str (name k) "." %) (dotted-keys v))
              [(name k)]))
          m))

(defn- rb-getKeys [this]
  (let [parent (.getParent this)]
    (java.util.Collections/enumeration
      (distinct (concat (dotted-keys (:map (.state this)))
                        (when parent (enumeration-seq (.getKeys parent))))))))

(defn- rb-getBaseBundleName [this]
  (:baseName (.state this)))

(defn- rb-main [& [file & keys]]
  (if-not file
    (println "Usage: ResourceBundle FILE [KEY...]")
    (with-open [is (io/input-stream file)]
      (let [bundle (org.zennovio.i18n.ResourceBundle. file is)]
        (doseq [key (or keys (sort (enumeration-seq (.getKeys bundle))))]
          (println (str key "=" (.getObject bundle key))))))))
