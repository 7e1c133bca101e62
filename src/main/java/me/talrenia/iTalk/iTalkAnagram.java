package me.talrenia.iTalk;

public class iTalkAnagram {
	
	public String result;
   
   public iTalkAnagram(String pmot){
      
      // Préparation des variables
      
         // conversion du mot en caractères
      char[] caracteres = pmot.toCharArray();
      
	   // taille des mot tronqué
	   int taille_solution=0;
      
         // Longueur du mot à permuter
	   int long_anagram = caracteres.length;
      
         // Tableau contenant le mot complet
      char[]word = new char[long_anagram];
      
         // Tableau contenant les mots tronqué résultant d'une permutation
      char[]solution = new char[long_anagram];
      
         // Boucle remplissant le tableau intial avec les caractères du mot original
         for(int m=0;m<long_anagram;m++) {
            word[m]=caracteres[m];
         }
         
      // Lancement de l'arbre
      Arbre(word,0,long_anagram,solution,taille_solution);
      
      // Nettoyage des tableaux
     	word=null;
	   solution=null;
        
        // Appel manuel du Garbage Collector
        System.gc();
        
   }
   
   /**
    * word holds the lg letters not yet placed, and solution[0..n) holds the prefix built so far.
    * Each letter in turn is fixed at position n, then the call recurses on the rest.
    */
   private void Arbre(char[] word, int n, int lg, char[] solution, int taille_solution) {
   
         // Arrêt de la récursion quand il ne reste plus de lettres
            if (lg != 0) {
               
         // Création de la branche temporaire qui va vivre le temps d'une "branche"
         char[] comb = new char[lg];
         
         // la solution courante contient une lettre de plus
         taille_solution++;
                  
         // Bouclage récursif
         for (int i=0;i<lg;i++) {
         
         // Remplissage du tableau
            solution[n]=word[i];
            
            StringBuffer tmp = new StringBuffer();
            for(int m=0;m<taille_solution;m++) {
               tmp.append(solution[m]);
            }
            // This is overwritten at every step, so for "ab" it goes "a", "ab", "b", "ba" and ends
            // as "ba". The step count grows factorially with word length.
            result = tmp.toString(); //recuper la resultat;
        
         // Troncage du mot
            int k=0;
            // comb is word with index i removed, in the same order. It is refilled only after the
            // previous recursive call has returned.
            for (int j=0;j<lg;j++) {
               if(j != i) {
                  comb[k]=word[j];
                  k++;
               }
            }
            
         
         //Rappel récursif 
            Arbre(comb,n+1,lg-1,solution,taille_solution);
        }
     } else { taille_solution--; }
   
   }
}
